/*
 * Immutable holder that bundles a MainActivity, a Location and a callback so they can be passed
 * together as one object; each field is set once in the constructor.
 */
package app.lansalor.ui2;

import android.location.Location;

import com.elrorex.tasbeehhcounter.ui.activities.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Container class holding references for location callback.
 */
public final class LocationArgs {

    public final MainActivity activity;  // MainActivity

    public final Location location;      // Location

    public final Function0<?> callback;

    public LocationArgs(MainActivity activity, Location location, Function0<?> callback) {
        this.activity = activity;
        this.location = location;
        this.callback = callback;
    }
}
