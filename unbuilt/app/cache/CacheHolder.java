/*
 * Holds a volatile static singleton slot, one shared Preferences object, and a raw HashMap of
 * entries for each instance.
 */
package app.cache;

import java.util.HashMap;

import app.prefs.Preferences;

public final class CacheHolder {

    public static volatile CacheHolder instance;

    public static final Preferences sharedHelper = new Preferences();

    public final HashMap entries = new HashMap<>();
}
