package app.lansalor.support;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Takes a one-off last known fix at construction. The network provider is preferred, and GPS is
 * used only when the network gave no fix.
 */
public final class LocationTracker extends Service implements LocationListener {
    public final Context context;

    // Whether the GPS provider is enabled
    public boolean gpsEnabled = false;

    // Whether any location provider is enabled
    public boolean providerAvailable = false;

    // Latitude
    public double latitude;

    // Longitude
    public double longitude;

    // The minimum distance for updating
    private static final long MIN_DISTANCE_FOR_UPDATE = 100;

    // The minimum time interval for updating
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60;

    // The declaration of the LocationManager object
    public LocationManager locationManager;

    // Last known location
    @Nullable
    public Location lastLocation;


    /**
     * Any exception, such as a SecurityException when location permission is missing, is caught
     * and printed. providerAvailable then stays false and the coordinates stay 0.0.
     */
    public LocationTracker(Activity activity) {
        this.context = activity;
        try {
            // Retrieve the LocationManager object
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // Check the status of the GPS provider
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // Check the status of the network provider
            boolean networkEnbaled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // If either the GPS or network provider is enabled, proceed
            if (gpsEnabled || networkEnbaled) {
                // Set when either provider is on, even if no fix is later found. In that case
                // latitude and longitude remain 0.0.
                this.providerAvailable = true;
                // Updates are requested at most once a minute (1000 * 60 = 60,000 ms) and after
                // 100 m of movement.
                if (networkEnbaled) {
                    // Request location updates from the network provider
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                    Log.d("Network", "Network"); // Logging for debugging purposes

                    // Check if a location is already available; if so, retrieve it
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                // If the GPS provider is enabled and no location has been retrieved yet
                if (gpsEnabled && lastLocation == null) {
                    // Request location updates from the GPS provider
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                            MIN_TIME_FOR_UPDATE, MIN_DISTANCE_FOR_UPDATE, this);
                    // Reached only when GPS is on and the network gave no last known location.
                    Log.d("GPS Enabled", "GPS Enabled"); // Logging for debugging purposes

                    // Check if a location is already available; if so, retrieve it
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                // The fix is one-off, so the listener is released once it has been read.
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            // Print the stack trace if an exception occurs
            e.printStackTrace();
        }
    }

    /**
     * Updates arrive here but are ignored, so the stored coordinates never change after
     * construction.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent arg0) {
        // This tracker is not used through binding, so it returns no binder.
        return null;
    }
}
