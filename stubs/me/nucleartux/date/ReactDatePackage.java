// Stand-in for the native half of a React Native library: no modules.
package me.nucleartux.date;

import com.facebook.react.shell.MainReactPackage;

public class ReactDatePackage extends MainReactPackage {
}
