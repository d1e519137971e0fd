/*
 * Builds MainActivity through Robolectric's full lifecycle. It takes the first child of the
 * content frame as the screen, which ReactActivity fills with a TextView, and it lists every
 * native module in the current React context. It only prints and asserts nothing.
 */
package com.dratavan;

import android.widget.TextView;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android would and prints its screen and the modules that JavaScript sees. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView screen = (TextView) activity.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
        System.out.println("screen: " + screen.getText());
        for (NativeModule module : ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModules()) {
            System.out.println("native module: " + module.getName());
        }
    }
}
