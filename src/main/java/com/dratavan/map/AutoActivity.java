package com.dratavan.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

/**
 * Marks a field by the walked path: every successful location fix is added as if it were tapped,
 * and locating goes on. Undo, save, Back and the result are ManualModeActivity's.
 */
public class AutoActivity extends ManualModeActivity {

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            onMapClick(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        }
    }
}
