/*
 * Builds an AppPrefs for each screen in onCreate and answers connectivity from the system
 * ConnectivityManager.
 */
package base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.lansalor.support.AppPrefs

/** Base of the app's own screens: their prefs and a network check. */
open class BaseActivity : AppCompatActivity() {
    /**
     * Null until onCreate runs; read it only after super.onCreate.
     */
    @JvmField var appPrefs: AppPrefs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appPrefs = AppPrefs(this)
    }

    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the ?. call yields null, and comparing with true turns that into
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
