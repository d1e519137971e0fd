/*
 * Drives field marking end to end. markManually or markTracePath on the MarkField module starts a
 * map activity for a result. open rebuilds that activity from the started intent, tap and walk
 * feed it map taps or GPS fixes, and click presses its buttons. returnToJavaScript then hands the
 * result back to MainActivity so that the module settles the promise held by js. Each test must
 * call open before the other helpers, since they use the map and aMap fields it sets.
 */
package com.dratavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dratavan.map.AutoActivity;
import com.dratavan.map.ManualModeActivity;
import com.dratavan.map.MarkFieldModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MarkFieldTest {
    private final JavaScript js = new JavaScript();
    private final MarkFieldModule markField = js.module("MarkField");
    private IntentForResult started;
    private ManualModeActivity map;
    private AMap aMap;

    /**
     * Fails unless the next activity started for a result is of the expected class. The same
     * intent is reused, so the map activity sees whatever the module put into it.
     */
    private void open(Class<? extends ManualModeActivity> type) {
        started = shadowOf(js.activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        map = Robolectric.buildActivity(type, started.intent).setup().get();
        aMap = ((MapView) map.findViewById(R.id.two_map)).getMap();
    }

    /**
     * Takes latitude, longitude pairs. An odd count makes the last index run past the array.
     */
    private void tap(double... latLngs) {
        for (int i = 0; i < latLngs.length; i += 2) {
            aMap.tap(new LatLng(latLngs[i], latLngs[i + 1]));
        }
    }

    private void walk(double... latLngs) {
        for (int i = 0; i < latLngs.length; i += 2) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(latLngs[i]);
            location.setLongitude(latLngs[i + 1]);
            // Idling the main looper delivers the fix to listeners registered on it, such as the
            // location client's GPS listener.
            shadowOf(map.getSystemService(LocationManager.class)).simulateLocation(location);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void click(int id) {
        map.findViewById(id).performClick();
    }

    /**
     * Passes the original request intent with the map's result code and data to MainActivity,
     * which forwards them to the React context's listeners.
     */
    private void returnToJavaScript() {
        shadowOf(js.activity).receiveResult(started.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    @Test
    public void marksAFieldByHand() {
        markField.markManually(30.1, 120.2, js);
        open(ManualModeActivity.class);
        assertEquals(120.2, aMap.getCameraTarget().longitude, 0);
        assertEquals(17, aMap.getZoom(), 0);
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        walk(30.0, 120.0, 31.0, 121.0);
        assertEquals(30.0, aMap.getMyLocation().getLatitude(), 0);

        tap(30.1, 120.2, 30.3, 120.4);
        assertEquals(View.GONE, map.findViewById(R.id.ll).getVisibility());
        assertEquals(2, aMap.getPolylines().get(1).size());
        tap(30.5, 120.6, 30.7, 120.8);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll).getVisibility());
        // Undo after four taps leaves three points, which are redrawn as one polygon with three
        // markers.
        click(R.id.quxiao);
        assertEquals(3, aMap.getMapScreenMarkers().size());
        assertEquals(3, aMap.getPolygons().get(0).size());
        click(R.id.baocun);
        returnToJavaScript();

        // The three remaining points come back in tap order, each as "lat,lng;", for example 30.1
        // and 120.2 give "30.1,120.2;".
        assertEquals("30.1,120.2;30.3,120.4;30.5,120.6;", js.resolved);
    }

    @Test
    public void saveNeedsThreePointsUndoRedrawsWhatIsLeftAndBackCancels() {
        markField.markManually(30.1, 120.2, js);
        open(ManualModeActivity.class);
        tap(30.1, 120.2, 30.3, 120.4);
        // Two points are too few to save, so only a toast appears and the activity stays open.
        click(R.id.baocun);
        assertEquals("请多标注几个点！", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());

        // A third tap followed by undo leaves two points. No polygon is drawn and the camera moves
        // to the last remaining point, 30.3.
        tap(30.5, 120.6);
        click(R.id.quxiao);
        assertEquals(2, aMap.getMapScreenMarkers().size());
        assertEquals(0, aMap.getPolygons().size());
        assertEquals(30.3, aMap.getCameraTarget().latitude, 0);
        // Each further undo removes one more marker, and with a single point left there is no line
        // to draw.
        click(R.id.quxiao);
        assertEquals(1, aMap.getMapScreenMarkers().size());
        assertEquals(0, aMap.getPolylines().size());
        click(R.id.quxiao);
        assertEquals(0, aMap.getMapScreenMarkers().size());

        // Back with no saved field ends the activity, and the module rejects the promise with a
        // fixed message.
        map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        returnToJavaScript();

        assertEquals("cancelled by user.", js.rejected);
    }

    @Test
    public void marksAFieldByTheWalkedPath() {
        markField.markTracePath(js);
        open(AutoActivity.class);
        // In AutoActivity each GPS fix counts as a tap, so three fixes give the same three-point
        // string as three taps by hand.
        walk(30.1, 120.2, 30.3, 120.4, 30.5, 120.6);
        click(R.id.baocun);
        returnToJavaScript();

        assertEquals("30.1,120.2;30.3,120.4;30.5,120.6;", js.resolved);
    }
}
