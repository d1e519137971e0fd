// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();

  /**
   * The width is dropped here, unlike in AMap's options.
   */
  public PolylineOptions width(float width) {
    return this;
  }

  public PolylineOptions color(int color) {
    return this;
  }

  public PolylineOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }
}
