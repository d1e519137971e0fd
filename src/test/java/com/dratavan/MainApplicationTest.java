/*
 * Checks app start-up and the uncaught-exception handler under Robolectric. The first test expects
 * the handler, the push registration and both native modules to be in place once MainActivity is
 * set up. The second swaps in a recording default handler to see that a fresh processor passes the
 * exception on.
 */
package com.dratavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.talrinex.react_native.GlobalExceptionProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startsWithTheHandlerPushAndTheComponentsModules() {
        JavaScript js = new JavaScript();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof GlobalExceptionProcessor);
        // The token must be one or more word characters. A failed registration is logged with
        // other text at error level, so it fails this check.
        assertTrue(ShadowLog.getLogsForTag("UMengPushService").stream().anyMatch(log -> log.msg.matches("device token: \\w+")));
        ViewGroup content = js.activity.findViewById(android.R.id.content);
        assertEquals("dratavan", ((TextView) content.getChildAt(0)).getText().toString());
        assertNotNull(js.module("MarkField"));
        assertNotNull(js.module("WCPay"));
    }

    @Test
    public void uncaughtExceptionIsLoggedAndHandedOn() {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<>();
        // This must be set before the processor is built, because the processor captures the
        // default handler when it is constructed.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        RuntimeException failure = new RuntimeException();
        new GlobalExceptionProcessor().uncaughtException(Thread.currentThread(), failure);
        // The original handler is put back before the asserts, so a failing assert leaves the
        // default handler as it was for later tests.
        Thread.setDefaultUncaughtExceptionHandler(original);

        assertEquals(List.of(failure), handedOn);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable == failure));
    }
}
