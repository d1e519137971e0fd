/*
 * Receives WeChat SDK callbacks for payments. On creation it reads the app id from its own
 * manifest meta-data key "WXPay_id", builds an IWXAPI and passes the launching intent to
 * handleIntent, which calls back into onReq or onResp. Later intents delivered to the running
 * activity go the same way. For pay responses it turns the error code into a status string,
 * broadcasts it through WCPayFacade and finishes.
 */
package com.talrinex.react_native.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.talrinex.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryAct extends Activity implements IWXAPIEventHandler {
    private final static String DEBUG_TAG = WXPayEntryAct.class.getName();

    private static final String TAG = "WXPayEntryAct";

    private String APP_ID;

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            // GET_META_DATA is needed for metaData to be filled in; without it the getString call
            // has no bundle to read.
            ActivityInfo info = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
            APP_ID =  info.metaData.getString("WXPay_id");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the lookup fails, a null id is passed on to createWXAPI.
            APP_ID = null;
        }
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent, which is then handed to the
        // SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp){
        // 5: pay response
        if(resp.getType() == 5){
            // Status codes: 0 sends "001" with a success toast, -2 sends "002", -1 sends "003"
            // with a retry toast, and any other code sends "004".
            if(resp.errCode == 0){
                //支付成功
                ToastUtil.show(this,"支付成功");
                WCPayFacade.send_dratavan_broad(this,"001");
            }else if(resp.errCode == -2){
                //未选择微信支付
                WCPayFacade.send_dratavan_broad(this,"002");
            }else if(resp.errCode == -1){
                //支付失败
                Log.i(DEBUG_TAG,"WXPayEntryActivity   onResp()  errCode == "+resp.errCode);
                ToastUtil.show(this,"支付失败，请重试!");
                WCPayFacade.send_dratavan_broad(this,"003");
            }else {
                //支付失败
                WCPayFacade.send_dratavan_broad(this,"004");
            }
            // Only pay responses finish the activity; responses of any other type leave it open.
            this.finish();
        }

    }
}
