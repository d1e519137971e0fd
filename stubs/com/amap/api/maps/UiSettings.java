// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps;

public class UiSettings {
  public void setCompassEnabled(boolean enabled) {
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
  }
}
