// Stand-in for the WeChat SDK and app (sign-in and billing).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
  public int errCode;

  public abstract int getType();
}
