/*
 * Reverse-geocodes one coordinate pair through the owner's Geocoder when run as a Callable, asking
 * for at most one match. Any failure is logged and yields an empty list, so callers always receive
 * a list rather than an exception.
 */
package app.lansalor.support;

import android.location.Geocoder;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;

public final class GeocodeTask implements Callable {

    public final MainActivity owner;

    public final double latitude;

    public final double longitude;

    public GeocodeTask(MainActivity owner, double latitude, double longitude) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object call() {
        double lat = latitude;
        double lng = longitude;
        MainActivity geocoderHost = owner;
        List addresses;
        try {
            addresses = geocoderHost.getGeocoder().getFromLocation(lat, lng, 1);
        } catch (Exception e) {
            // The exception is serialized to JSON with Gson for the debug log before its stack
            // trace is printed.
            Log.d("throwable,", new com.google.gson.Gson().toJson(e));
            e.printStackTrace();
            addresses = Collections.emptyList();
        }
        return addresses;
    }
}
