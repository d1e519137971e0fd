package com.talrinex.react_native.payment;

import android.content.Context;
import android.content.Intent;

/**
 * Hands WeChat's pay result code on to WCPayModule, in a broadcast that only this app receives.
 */
public class WCPayFacade {
    public static final String ACTION_PAY_RESULT = "com.talrinex.react_native.payment.PAY_RESULT";
    public static final String EXTRA_CODE = "code";

    public static void send_dratavan_broad(Context context, String code) {
        Intent intent = new Intent(ACTION_PAY_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CODE, code);
        context.sendBroadcast(intent);
    }
}
