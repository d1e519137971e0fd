// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor();
  }
}
