/*
 * Bridges WeChat payment to JavaScript. pay stores the caller's promise and sends a PayReq. The
 * receiver registered in the constructor resolves that promise with the broadcast's code and then
 * clears it. The promise field is the only state the two paths share, so a broadcast that arrives
 * while no promise is pending is dropped.
 */
package com.talrinex.react_native.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * Exposed to JavaScript as "WCPay". pay asks WeChat to pay and settles the stored promise with the
 * code ("001" to "004") that WXPayEntryAct broadcasts through WCPayFacade.
 */
public class WCPayModule extends ReactContextBaseJavaModule {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";

    // Holds only the latest call's promise.
    private Promise promise;

    private final IWXAPI api;

    public WCPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        api = WXAPIFactory.createWXAPI(reactContext, APP_ID);
        // The receiver is registered as not exported, so only broadcasts sent from inside this app
        // reach it, such as WCPayFacade's.
        reactContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Clearing the promise after it is resolved means a repeated broadcast for the
                // same payment is ignored rather than settling the promise twice.
                if (promise != null) {
                    promise.resolve(intent.getStringExtra(WCPayFacade.EXTRA_CODE));
                    promise = null;
                }
            }
        }, new IntentFilter(WCPayFacade.ACTION_PAY_RESULT), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public String getName() {
        return "WCPay";
    }

    @ReactMethod
    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, Promise promise) {
        // The promise is stored before the request goes out, so an answer that comes back through
        // the broadcast finds it waiting.
        this.promise = promise;
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The package value is fixed; the caller supplies every other field except the app id.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }
}
