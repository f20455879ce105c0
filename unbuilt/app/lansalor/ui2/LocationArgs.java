package app.lansalor.ui2;

import android.location.Location;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;

/**
 * Container class holding references for location callback.
 */
public final class LocationArgs {

    public final MainActivity activity;  // MainActivity

    public final Location location;      // Location

    public final ni.a_2 callback;

    public LocationArgs(MainActivity activity, Location location, LocationListenerTask callback) {
        this.activity = activity;
        this.location = location;
        this.callback = callback;
    }
}
