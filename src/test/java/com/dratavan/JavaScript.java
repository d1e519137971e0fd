package com.dratavan;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Promise;

import org.robolectric.Robolectric;

/**
 * Plays JavaScript in tests: starts the app, finds native modules by name and keeps what its promise
 * was settled with.
 */
class JavaScript implements Promise {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Object resolved;
    String rejected;

    @SuppressWarnings("unchecked")
    <T> T module(String name) {
        return (T) ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getNativeModule(name);
    }

    @Override
    public void resolve(Object value) {
        resolved = value;
    }

    @Override
    public void reject(String message) {
        rejected = message;
    }
}
