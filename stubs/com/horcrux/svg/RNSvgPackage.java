// Stand-in for the native half of a React Native library: no modules.
package com.horcrux.svg;

import com.facebook.react.shell.MainReactPackage;

public class RNSvgPackage extends MainReactPackage {
}
