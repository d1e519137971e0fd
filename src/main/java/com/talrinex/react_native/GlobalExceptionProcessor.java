package com.talrinex.react_native;

import android.util.Log;

/**
 * Logs an uncaught exception of any thread, then hands it on to the handler that was the default
 * before this one was made, so the app still ends as Android would end it.
 */
public class GlobalExceptionProcessor implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ReactNative_Java";

    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
