/*
 * Sets up the app process at startup: it installs a global uncaught-exception handler, starts the
 * push service, then registers the app with the WeChat SDK. It also supplies React Native with a
 * single host object that has developer support turned off and a fixed list of native packages.
 */
package com.dratavan;

import android.app.Application;
import android.util.Log;

import com.talrinex.react_native.GlobalExceptionProcessor;
import com.talrinex.react_native.NativeAppPackage;
import com.talrinex.upush.UMengPushService;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.horcrux.svg.RNSvgPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.dratavan.map.PlantGuarderMapPackage;
import com.rnfs.RNFSPackage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.List;

import me.nucleartux.date.ReactDatePackage;

public class MainApplication extends Application implements ReactApplication {
  private static final String DEBUG_TAG = "ReactNative_Java";
  private static final String TAG = MainApplication.class.getName();
  private IWXAPI api;

  /**
   * Created once with the application, and getReactNativeHost always hands back this same
   * instance.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected boolean getUseDeveloperSupport() {
      // Developer support is always off, whatever the build type.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Each package listed here registers its native modules and views with the host, including
      // the map package that exposes the field-marking screens.
      return Arrays.<ReactPackage>asList(
              new MainReactPackage(),
              new RNFSPackage(),
              new RNSvgPackage(),
              new VectorIconsPackage(),
              new NativeAppPackage(),
              new PlantGuarderMapPackage(),
              new ReactDatePackage()
      );
    }
  };

  @Override
  public void onCreate() {
    // setup the default exception-processor
    Thread.setDefaultUncaughtExceptionHandler(new GlobalExceptionProcessor());
    // Push setup runs before the WeChat registration, and both happen after the exception handler
    // is in place, so a failure in either goes to that handler.
    initPushService();
    register2WX();
  }

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  private void initPushService() {
      UMengPushService.initialize(this);
  }

  private void register2WX() {
    api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
    // The boolean from registerApp is only logged; a false result does not stop startup.
    boolean b = api.registerApp("WX_APP_ID_PLACEHOLDER");

    Log.i(TAG, "MainApplication!!!!!!!!!!!!!! b == " + b);
  }
}
