// Stand-in for the AMap location client, on Android's LocationManager (GPS).
package com.amap.api.location;

public class AMapLocationClientOption {
  public enum AMapLocationMode {
    Hight_Accuracy
  }

  public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
    return this;
  }
}
