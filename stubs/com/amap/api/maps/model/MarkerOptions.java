// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps.model;

public class MarkerOptions {
  public MarkerOptions icon(BitmapDescriptor icon) {
    return this;
  }

  public MarkerOptions position(LatLng position) {
    return this;
  }
}
