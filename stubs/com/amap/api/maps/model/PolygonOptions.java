// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions {
  private final List<LatLng> points = new ArrayList<>();

  public PolygonOptions add(LatLng point) {
    points.add(point);
    return this;
  }

  public PolygonOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      add(point);
    }
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  /**
   * The colour is dropped here; AMap's options keep it for drawing.
   */
  public PolygonOptions fillColor(int color) {
    return this;
  }

  public PolygonOptions strokeColor(int color) {
    return this;
  }

  public PolygonOptions strokeWidth(float width) {
    return this;
  }
}
