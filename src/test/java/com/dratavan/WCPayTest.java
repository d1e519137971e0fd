/*
 * Tests the WeChat pay round trip. pay primes the WeChat factory with the error code for the next
 * request and calls the module. weChatAnswers then builds the entry activity that WeChat opens and
 * idles the looper, so the broadcast it sends reaches the module's receiver and settles js.
 * Because js keeps only the latest value, each check follows its own payment.
 */
package com.dratavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talrinex.react_native.payment.WCPayModule;
import com.talrinex.react_native.payment.WXPayEntryAct;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WCPayTest {
    private final JavaScript js = new JavaScript();
    private final WCPayModule wcPay = js.module("WCPay");

    // Opens the entry activity as WeChat asked, then delivers the broadcast that it sent.
    private WXPayEntryAct weChatAnswers() {
        // The started intent names WXPayEntryActivity in the app's wxapi package; WXPayEntryAct is
        // then built from that intent.
        Intent intent = shadowOf(js.activity.getApplication()).getNextStartedActivity();
        assertEquals("com.dratavan.wxapi.WXPayEntryActivity", intent.getComponent().getClassName());
        WXPayEntryAct entry = Robolectric.buildActivity(WXPayEntryAct.class, intent).setup().get();
        // Runs the pending pay-result broadcast so the module's receiver has resolved js before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    private WXPayEntryAct pay(int errCode) {
        WXAPIFactory.answerNextRequest(errCode);
        wcPay.pay("partner", "prepay", "nonce", "1700000000", "sign", js);
        return weChatAnswers();
    }

    @Test
    public void paysWithWeChat() {
        // Error code 0 means success: the entry finishes, shows the success toast and resolves
        // "001".
        assertTrue(pay(0).isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("001", js.resolved);
    }

    @Test
    public void eachWeChatErrorGivesItsCode() {
        // Each error code gives one result, -2 to "002", -1 to "003" and -5 to "004", checked in
        // turn because js keeps only the latest resolve.
        int[] errCodes = {-2, -1, -5};
        String[] results = {"002", "003", "004"};
        for (int i = 0; i < errCodes.length; i++) {
            assertTrue(pay(errCodes[i]).isFinishing());
            assertEquals(results[i], js.resolved);
        }
        // This only checks that the failure toast was shown at some point, not once for each code.
        assertTrue(ShadowToast.showedToast("支付失败，请重试!"));
    }

    @Test
    public void aResponseThatIsNotAPaymentLeavesTheEntryOpenAndSendsNothing() {
        // A request of type 1, which the entry activity does not treat as a payment, is answered
        // without a pay result.
        WXAPIFactory.createWXAPI(js.activity, "WX_APP_ID_PLACEHOLDER").sendReq(new BaseReq() {
            @Override
            public int getType() {
                return 1;
            }
        });

        assertFalse(weChatAnswers().isFinishing());
        assertTrue(shadowOf(js.activity.getApplication()).getBroadcastIntents().isEmpty());
    }
}
