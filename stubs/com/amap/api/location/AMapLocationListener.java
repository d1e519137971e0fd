// Stand-in for the AMap location client, on Android's LocationManager (GPS).
package com.amap.api.location;

public interface AMapLocationListener {
  void onLocationChanged(AMapLocation location);
}
