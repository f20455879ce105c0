/*
 * Builds the app's shared managers: an AppModule creates an InternetManager from the context and
 * passes it into a RemoteConfigManager, both at construction.
 */
package module

import android.content.Context
import android.net.ConnectivityManager
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's shared managers. */
class AppModule(context: Context) {
    val remoteConfigManager = RemoteConfigManager(InternetManager(context))
}

class RemoteConfigManager(val internetManager: InternetManager) {
    val tag = "RemoteConfigManager"

    /** Remote Config starts from the bundled defaults. */
    fun initialize() {
        // setDefaultsAsync returns at once; the bundled defaults apply only after its task
        // completes.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
    }
}

class InternetManager(context: Context) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
