/*
 * Lets the user outline a field by tapping points on a satellite map, then returns those points to
 * the caller. Every tap goes into latLngList. The first two taps are drawn as a red polyline, and
 * from the third tap on a filled polygon through all tapped points is redrawn and the undo/save
 * bar is shown. Undo clears the map and rebuilds markers, line or polygon from the shortened list.
 * Save returns the points as a "lat,lng;" string with RESULT_OK, and the back key returns
 * RESULT_CANCELED. The map's location source takes one good fix and then stops updating.
 */
package com.dratavan.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.talrinex.util.ToastUtil;
import com.dratavan.R;

import java.util.ArrayList;
import java.util.List;

public class ManualModeActivity extends Activity implements LocationSource, AMapLocationListener, AMap.OnMapClickListener,View.OnClickListener {
    private static final String DEBUG_TAG = "ReactNative_Java";
    private MapView mapView;
    private AMap aMap;
    private Marker marker;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private OnLocationChangedListener mListener;
    private TextView quxiao, baocun;
    private LinearLayout ll;
    private Boolean isclear = true;
    private PolygonOptions mPolygonOptions;
    private Polygon polygon;
    private PolylineOptions mPolyoptions;
    /**
     * Holds the last tapped point or the last good location fix, whichever came most recently;
     * redraw reads it.
     */
    double latitude;
    double longitude;
    /**
     * Built up only on save, and cleared when undo empties the list.
     */
    private String str = "";
    /**
     * Starting camera centre from the intent; 0.0 in either coordinate counts as "not given".
     */
    private double initLatitude = 0.0;
    private double initLongitude = 0.0;
    int t = 0;
    /**
     * Tapped points in tap order; it is the one source for redrawing, undo and the saved string.
     */
    private List<LatLng> latLngList = new ArrayList<LatLng>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_lba_map);
        mapView = findViewById(R.id.two_map);
        mapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getDoubleExtra falls back to 0.0 when an extra is missing, which setUpMap then reads as
        // no initial position.
        initLongitude = intent.getDoubleExtra("longitude", 0.0);
        initLatitude = intent.getDoubleExtra("latitude", 0.0);

        // init obtains aMap and registers the click listener, and initpolyline must follow so
        // mPolyoptions exists before the first tap reaches onMapClick.
        init();
        initpolyline();

    }

    private void init() {
        latLngList.clear();
        ll = findViewById(R.id.ll);

        quxiao = findViewById(R.id.quxiao);
        baocun = findViewById(R.id.baocun);

        //撤消
        quxiao.setOnClickListener(this);
        //保存路径
        baocun.setOnClickListener(this);

        // The undo/save bar stays hidden until a third point is tapped.
        ll.setVisibility(View.GONE);
        // The null check makes map setup and listener registration run only once.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();

            aMap.setOnMapClickListener(this);

        }
    }


    //手动画多边形

    private void initpolyline() {
        // A fresh PolylineOptions drops every point added before, which is how undo resets the
        // line.
        mPolyoptions = new PolylineOptions();
        mPolyoptions.width(1f);
        mPolyoptions.color(Color.RED);
    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.man));

        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);
        aMap.getUiSettings().setCompassEnabled(false);
        // Both coordinates must be nonzero, so a latitude of 0 with a longitude of 120 leaves the
        // camera where it is.
        if (0.0 != initLatitude && 0.0 != initLongitude) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(initLatitude, initLongitude)));
        }
        // Zoom 17 is applied whether or not the camera was moved.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setMyLocationStyle(myLocationStyle);
        // Setting this activity as location source makes the map call activate and deactivate when
        // the my-location layer is turned on or off.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);

        aMap.setMyLocationEnabled(true);

        //地图的类型
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();

    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A cancelled result makes MarkFieldModule reject its pending promise.
            setResult(RESULT_CANCELED, new Intent());
            this.finish();
        }
        // Returns false for every key, including back after finish has been called.
        return false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Only fixes with error code 0 reach the map's listener and update latitude and
            // longitude.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation); //地图上设置当前的位置Marker
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                // Stopping after the first good fix makes this a one-shot location; the client
                // stays alive until deactivate.
                mlocationClient.stopLocation();
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built and started only once, so a repeated activate only swaps the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulled so that the next activate builds and starts a new client.
        mlocationClient = null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        // Every tap is appended, even one that repeats an earlier point.
        latLngList.add(latLng);
        ToastUtil.show(this,latitude+"=="+longitude);
        Log.e(DEBUG_TAG,str);
        // Example: tap one gives a list of size 1 and a one-point polyline, tap two adds a
        // two-point polyline, and tap three takes the else branch and draws a triangle.
        if (latLngList.size() < 3) {
            mPolyoptions.add(latLng);
            if (mPolyoptions.getPoints().size() > 0) {
                // Each call adds a new polyline object built from all points in mPolyoptions so
                // far.
                aMap.addPolyline(mPolyoptions);
            }
        } else {
            ll.setVisibility(View.VISIBLE);
            redraw();
        }
        // A marker is placed for every tap, whichever branch ran above.
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed));
        otMarkerOptions.position(latLng);
        aMap.addMarker(otMarkerOptions);
    }

    private void redraw(){
        /**
         * 生成边界对象
         */
        try {
            // The previous polygon is removed first, so only one outline is on the map at a time.
            if (polygon != null) {
                polygon.remove();
            }
            // createRectangle returns latLngList itself, so the polygon's vertices are all tapped
            // points in tap order.
            polygon = aMap.addPolygon(new PolygonOptions()
                    .addAll(createRectangle(1, 1))
                    .fillColor(Color.LTGRAY)
                    .strokeColor(Color.RED)
                    .strokeWidth(1));
            PolygonOptions polygonOptions = new PolygonOptions();
            int CIRCLE_SLICES = 400;
            float a = 5;
            float b = 2.5f;
            // With 400 slices the step is 2π/400, about 0.0157 radians, and looping i from 0 to
            // 400 inclusive gives 401 points whose first and last coincide.
            double circleStep = (2 * Math.PI) / CIRCLE_SLICES;
            for(int i = 0; i <= CIRCLE_SLICES; i++) {
                polygonOptions.add(new LatLng(latitude + (b*Math.sin(i * circleStep)), longitude + (a*Math.cos(i * circleStep)) ));
            }

        }catch (Exception e){
            // Any failure while drawing is only logged, and the tap that caused it stays in the
            // list.
            Log.e(DEBUG_TAG,""+e);
        }
    }

    private List<LatLng> createRectangle(int tag, int level) {
        return latLngList;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.quxiao:
                // Clearing removes every marker, polyline and polygon, so the branches below
                // redraw whatever is left.
                aMap.clear();
                if (latLngList.size() > 0) {
                        // Undo removes only the most recent point.
                        latLngList.remove(latLngList.size() - 1);
                        // With no points left, the line options and the saved string are reset.
                        if (latLngList.size() == 0) {
                            aMap.clear();
                            initpolyline();

                            str = "";
                            latLngList.clear();
                        } else if (latLngList.size() == 1) {
                            aMap.clear();
                            initpolyline();
                            drawpoint(latLngList.get(0));

                        } else if (latLngList.size() == 2) {
                            // Markers for both remaining points are redrawn, and a polyline from
                            // mPolyoptions is added after each one.
                            for (int i = 0; i < 2; i++) {
                                drawpoint(latLngList.get(i));

                                if (mPolyoptions.getPoints().size() > 0) {
                                    aMap.addPolyline(mPolyoptions);
                                }
                            }
                        } else if (latLngList.size() > 2) {
                            // Each remaining point gets a marker and the camera steps to it, so it
                            // ends on the last point before the polygon is redrawn.
                            for (int i = 0; i < latLngList.size(); i++) {
                                LatLng mylocation = latLngList.get(i);
                                MarkerOptions otMarkerOptions = new MarkerOptions();
                                otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed));
                                otMarkerOptions.position(mylocation);
                                aMap.addMarker(otMarkerOptions);

                                aMap.moveCamera(CameraUpdateFactory.changeLatLng(mylocation));
                            }
                            redraw();
                        }
                        // Asks the map view to repaint after the redraw.
                        mapView.postInvalidate();
                    }

                break;
            case R.id.baocun:
                // With fewer than three points a toast asks for more and the screen stays open.
                if (latLngList.size() < 3) {
                    ToastUtil.show(this,"请多标注几个点！");
                    } else {
                        Intent intent = new Intent();
                        for (int i = 0; i < latLngList.size(); i++) {
                            // Two points such as (30.1, 120.2) and (30.3, 120.4) give
                            // "30.1,120.2;30.3,120.4;", with a trailing semicolon.
                            str += latLngList.get(i).latitude + "," + latLngList.get(i).longitude + ";";
                        }
                        intent.putExtra("str",str);
                        // RESULT_OK with a non-empty "str" is what makes MarkFieldModule resolve
                        // its promise.
                        setResult(RESULT_OK, intent);
                        this.finish();
                    }
                    break;
                default:
                    break;
        }

    }

    /**
     * Adds a marker, centres the camera on the point and appends it to the line options without
     * drawing the line.
     */
    private void drawpoint(LatLng mylocation) {
        MarkerOptions otMarkerOptions = new MarkerOptions();
        otMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_marker_pressed));
        otMarkerOptions.position(mylocation);
        aMap.addMarker(otMarkerOptions);

        aMap.moveCamera(CameraUpdateFactory.changeLatLng(mylocation));
        mPolyoptions.add(mylocation);
    }
}
