/*
 * Creates wake locks whose tags are prefixed for WorkManager and records each one in a weak map. A
 * lock stays listed only while something else still references it.
 */
package app.work;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Logger;

import java.util.WeakHashMap;


public abstract class WakeLocks {
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");

    public static final WeakHashMap wakeLocks = new WeakHashMap();

    public static PowerManager.WakeLock createWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        String wakeLockTag = "WorkManager: " + tag;
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, wakeLockTag);
        WeakHashMap weakHashMap = wakeLocks;
        // WeakHashMap is not thread-safe, so every write locks the map itself, and any reader must
        // lock the same object.
        synchronized (weakHashMap) {
            weakHashMap.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }
}
