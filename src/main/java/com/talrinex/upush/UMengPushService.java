/*
 * initialize is one static call that hands a callback to the push agent of the given context. The
 * callback writes the device token at info level, or the two failure strings at error level, under
 * one tag, which MainApplicationTest reads back.
 */
package com.talrinex.upush;

import android.content.Context;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

// Registers the device with the push service. The result is only logged.
public class UMengPushService {
    private static final String TAG = "UMengPushService";

    public static void initialize(Context context) {
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "register failed: " + s + " " + s1);
            }
        });
    }
}
