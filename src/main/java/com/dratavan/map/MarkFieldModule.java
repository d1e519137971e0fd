/*
 * Exposes a React Native module named "MarkField" whose two methods open a field-marking screen
 * for a result and hand back a promise. The screen returns a "str" extra, and onActivityResult
 * settles the stored promise from it. The constructor registers the module for activity results.
 * Only one promise is held at a time, so it must be settled before another marking call starts.
 */
package com.dratavan.map;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class MarkFieldModule extends ReactContextBaseJavaModule implements ActivityEventListener {
    /**
     * The request codes tell this module's results apart from other activity results; any other
     * code is ignored.
     */
    private static final int RESULT_MANUALLY = 100;
    private static final int RESULT_AUTO = 101;

    /**
     * The single pending promise: each marking call overwrites it, and it is cleared once settled.
     */
    private Promise promise;

    public MarkFieldModule(ReactApplicationContext reactContext) {
        super(reactContext);

        reactContext.addActivityEventListener(this);
    }

    @Override
    public String getName() {
        return "MarkField";
    }

    @ReactMethod
    public void markManually(double latitude, double longitude, Promise promise) {
        this.promise = promise;

        Activity activity = getCurrentActivity();
        Intent i = new Intent(activity, ManualModeActivity.class);
        i.putExtra("latitude", latitude);
        i.putExtra("longitude", longitude);
        // The answer comes back through onActivityResult with request code RESULT_MANUALLY,
        // carrying the "str" set on save.
        activity.startActivityForResult(i, RESULT_MANUALLY);
    }

    @ReactMethod
    public void markTracePath(Promise promise) {
        this.promise = promise;
        Activity activity = getCurrentActivity();
        Intent i = new Intent(activity, AutoActivity.class);
        // AutoActivity's result is handled the same way as the manual screen's, under RESULT_AUTO.
        activity.startActivityForResult(i, RESULT_AUTO);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // RESULT_OK with a non-empty "str" resolves. A missing or empty "str" rejects, and any
        // other result code rejects with "cancelled by user.". Other request codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            if ((RESULT_MANUALLY == requestCode || RESULT_AUTO == requestCode) && promise != null) {
                String str = data.getStringExtra("str");
                if (str != null && str.length() > 0) {
                    promise.resolve(str);
                } else {
                    promise.reject("cancelled by user.");
                }
                // Cleared so that a later result cannot settle the same promise twice.
                promise = null;
            }
        } else {
            if ((RESULT_MANUALLY == requestCode || RESULT_AUTO == requestCode) && promise != null) {
                promise.reject("cancelled by user.");
                promise = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }
}
