// Stand-in for the WeChat SDK and app (sign-in and billing).
// sendReq plays the WeChat app: it opens <package>.wxapi.WXPayEntryActivity with the answer, unpaid
// (errCode -2) unless a test's own call to answerNextRequest set another.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
  private static final String EXTRA_TYPE = "wechat_resp_type";
  private static final String EXTRA_ERR_CODE = "wechat_resp_err_code";
  private static final int UNPAID = -2;
  private static int nextErrCode = UNPAID;

  /** The user's answer in the WeChat app to the next request; only a test sets it. */
  public static void answerNextRequest(int errCode) {
    nextErrCode = errCode;
  }

  public static IWXAPI createWXAPI(final Context context, String appId) {
    return new IWXAPI() {
      @Override
      public boolean registerApp(String appId) {
        return true;
      }

      @Override
      public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_TYPE)) {
          return false;
        }
        final int type = intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp resp = new BaseResp() {
          @Override
          public int getType() {
            return type;
          }
        };
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, UNPAID);
        handler.onResp(resp);
        return true;
      }

      @Override
      public boolean sendReq(BaseReq req) {
        String packageName = context.getPackageName();
        Intent intent = new Intent()
            .setComponent(new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_TYPE, req.getType())
            .putExtra(EXTRA_ERR_CODE, nextErrCode);
        nextErrCode = UNPAID;
        context.startActivity(intent);
        return true;
      }
    };
  }
}
