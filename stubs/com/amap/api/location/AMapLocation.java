// Stand-in for the AMap location client, on Android's LocationManager (GPS).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
  public AMapLocation(Location location) {
    super(location);
  }

  public int getErrorCode() {
    return 0;
  }
}
