// Stand-in for the AMap location client, on Android's LocationManager (GPS).
package com.amap.api.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
  private final LocationManager locationManager;
  private AMapLocationListener listener;
  private final LocationListener gpsListener = location -> listener.onLocationChanged(new AMapLocation(location));

  public AMapLocationClient(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  public void setLocationListener(AMapLocationListener listener) {
    this.listener = listener;
  }

  /**
   * The option is ignored here, whereas the AMap client applies it, such as its location mode.
   */
  public void setLocationOption(AMapLocationClientOption option) {
  }

  public void startLocation() {
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, Looper.getMainLooper());
  }

  public void stopLocation() {
    locationManager.removeUpdates(gpsListener);
  }

  public void onDestroy() {
    stopLocation();
  }
}
