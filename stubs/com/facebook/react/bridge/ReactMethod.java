// Stand-in for React Native, the host: no JavaScript runs here.
package com.facebook.react.bridge;

public @interface ReactMethod {
}
