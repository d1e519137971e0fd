// Stand-in for the AMap map renderer: it draws nothing.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
  public static final int MAP_TYPE_SATELLITE = 2;

  public interface OnMapClickListener {
    void onMapClick(LatLng latLng);
  }

  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<List<LatLng>> polylines = new ArrayList<>();
  private final List<List<LatLng>> polygons = new ArrayList<>();
  private LatLng cameraTarget;
  private float zoom = 10;
  private int mapType;
  private OnMapClickListener onMapClickListener;
  private LocationSource locationSource;
  private boolean myLocationEnabled;
  private Location myLocation;

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void moveCamera(CameraUpdate update) {
    if (update.target != null) {
      cameraTarget = update.target;
    }
    if (update.zoom != null) {
      zoom = update.zoom;
    }
  }

  public LatLng getCameraTarget() {
    return cameraTarget;
  }

  public float getZoom() {
    return zoom;
  }

  public void setMapType(int mapType) {
    this.mapType = mapType;
  }

  public int getMapType() {
    return mapType;
  }

  /**
   * The style is ignored here; AMap uses it to draw the location dot.
   */
  public void setMyLocationStyle(MyLocationStyle style) {
  }

  public void setLocationSource(LocationSource source) {
    locationSource = source;
  }

  public void setMyLocationEnabled(boolean enabled) {
    if (locationSource != null && enabled && !myLocationEnabled) {
      locationSource.activate(location -> myLocation = location);
    } else if (locationSource != null && !enabled && myLocationEnabled) {
      locationSource.deactivate();
    }
    myLocationEnabled = enabled;
  }

  public Location getMyLocation() {
    return myLocation;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  /** The user taps the map at this point. */
  public void tap(LatLng latLng) {
    if (onMapClickListener != null) {
      onMapClickListener.onMapClick(latLng);
    }
  }

  /**
   * The options are ignored, so the marker keeps no position or icon, unlike AMap.
   */
  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker();
    markers.add(marker);
    return marker;
  }

  public void addPolyline(PolylineOptions options) {
    polylines.add(new ArrayList<>(options.getPoints()));
  }

  public Polygon addPolygon(PolygonOptions options) {
    List<LatLng> points = new ArrayList<>(options.getPoints());
    polygons.add(points);
    return new Polygon(() -> polygons.remove(points));
  }

  /**
   * Gives every marker added since the last clear, not only those on screen as AMap does.
   */
  public List<Marker> getMapScreenMarkers() {
    return markers;
  }

  public List<List<LatLng>> getPolylines() {
    return polylines;
  }

  public List<List<LatLng>> getPolygons() {
    return polygons;
  }

  public void clear() {
    markers.clear();
    polylines.clear();
    polygons.clear();
  }
}
