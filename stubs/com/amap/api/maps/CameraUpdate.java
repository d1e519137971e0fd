// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
  final LatLng target;
  final Float zoom;

  CameraUpdate(LatLng target, Float zoom) {
    this.target = target;
    this.zoom = zoom;
  }
}
