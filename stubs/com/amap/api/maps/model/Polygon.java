// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps.model;

public class Polygon {
  private final Runnable remove;

  public Polygon(Runnable remove) {
    this.remove = remove;
  }

  public void remove() {
    remove.run();
  }
}
