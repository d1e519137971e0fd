// Stand-in for the UMeng push SDK and its server.
package com.umeng.message;

import android.content.Context;

import java.util.UUID;

public class PushAgent {
  private static PushAgent instance;

  public static synchronized PushAgent getInstance(Context context) {
    if (instance == null) {
      instance = new PushAgent();
    }
    return instance;
  }

  public void onAppStart() {
  }

  public void register(IUmengRegisterCallback callback) {
    // Succeeds at once with a random token, unlike the UMeng SDK, which registers with its server.
    callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
  }
}
