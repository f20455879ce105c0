package app.lansalor.support;

import android.location.Geocoder;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Callable;

import app.location.GeocoderHost;

/**
 * Reverse-geocodes one coordinate pair, asking the geocoder for at most one address.
 */
public final class GeocodeTask implements Callable {

    public final GeocoderHost owner;

    public final double latitude;

    public final double longitude;

    public GeocodeTask(GeocoderHost owner, double latitude, double longitude) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public Object call() {
        double lat = latitude;
        double lng = longitude;
        GeocoderHost geocoderHost = owner;
        List addresses;
        try {
            addresses = ((Geocoder) geocoderHost.geocoder).getFromLocation(lat, lng, 1);
        } catch (Exception e) {
            Log.d("throwable,", new com.google.gson.Gson().toJson(e));
            e.printStackTrace();
            addresses = di.n_2.b;
        }
        return addresses;
    }
}
