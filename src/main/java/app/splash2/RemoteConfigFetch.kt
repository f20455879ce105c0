/*
 * Fetches and activates Firebase Remote Config, then copies one remote string into the shared ad
 * preferences, logging how long each phase takes.
 */
package app.splash2

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elrorex.tasbeehhcounter.ui.activities.SplashTemplate4Activity
import app.lansalor.support.AdPreferences
import kotlinx.coroutines.tasks.await
import kotlin.time.TimeSource

internal class RemoteConfigFetch(private val activity: BaseSplashAdActivity) {

    suspend fun fetch() {
        // A failed fetch is logged and yields null. The copy below still runs, using whatever
        // values are currently active.
        val updated: Boolean? = try {
            Log.d("FirstOpenSDK", "Fetch firebase started")
            val mark = TimeSource.Monotonic.markNow()
            val result = FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            Log.d("FirstOpenSDK", "Fetch firebase successfully in ${mark.elapsedNow()}")
            result
        } catch (t: Throwable) {
            Log.e("FirstOpenSDK", "fatal", t)
            null
        }

        val handleMark = TimeSource.Monotonic.markNow()

        FirebaseRemoteConfig.getInstance().also {

            // The activity must be a SplashTemplate4Activity, or this cast throws
            // ClassCastException.
            val template =  activity as SplashTemplate4Activity
            // AdPreferences.instance must be set before fetch() runs, or this throws
            // IllegalStateException.
            val preferences = AdPreferences.instance
                ?: throw IllegalStateException("SharedPref not initialized!")
            // apply() writes the preference asynchronously and does not report failure.
            preferences.prefs.edit()
                .putString(
                    "KEY_YOUR_REMOTE",
                    it.getString("KEY_YOUR_REMOTE"),
                )
                .apply()
        }

        Log.d("FirstOpenSDK", "Handle remote config in ${handleMark.elapsedNow()}")
    }
}
