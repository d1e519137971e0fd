// Stand-in for the UMeng push SDK and its server.
package com.umeng.message;

public interface IUmengRegisterCallback {
  void onSuccess(String deviceToken);

  void onFailure(String s, String s1);
}
