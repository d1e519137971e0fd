// Stand-in for the WeChat SDK and app (sign-in and billing).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
  public abstract int getType();
}
