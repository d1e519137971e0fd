package com.dratavan;

import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.umeng.message.PushAgent;

/**
 * Hosts the JavaScript component "dratavan". The lifecycle overrides call super first and
 * only add log lines.
 */
public class MainActivity extends ReactActivity {

    private static final String DEBUG_TAG = "ReactNative_Java";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The push agent is started after super.onCreate, on every creation of this activity.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.i(DEBUG_TAG, "MyActivity.onSaveInstanceState");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(DEBUG_TAG, "MyActivity onPause");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(DEBUG_TAG, "MyActivity onDestroy");
    }


    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    protected String getMainComponentName() {
        return "dratavan";
    }
}
