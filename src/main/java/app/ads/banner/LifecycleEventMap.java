/*
 * Static table from each Lifecycle.Event ordinal to a case number: ON_START gives 1, ON_STOP gives
 * 2, and every other event gives 0.
 */
package app.ads.banner;

import androidx.lifecycle.Lifecycle;

/**
 * Switch table for the lifecycle events handled by the banner code.
 */
public abstract class LifecycleEventMap {

    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the enum at class load. Each catch lets the table build even if a constant is
        // missing from the runtime enum.
        int[] cases = new int[Lifecycle.Event.values().length];
        try {
            cases[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
