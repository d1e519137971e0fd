/*
 * Gives the React host a single native module, WCPayModule, built on the context that the host
 * passes in. To add a module, return a longer list.
 */
package com.talrinex.react_native;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.talrinex.react_native.payment.WCPayModule;

import java.util.Collections;
import java.util.List;

public class NativeAppPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new WCPayModule(reactContext));
    }
}
