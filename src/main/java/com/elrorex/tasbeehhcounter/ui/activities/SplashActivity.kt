/*
 * Launch screen that logs a splash event, seeds the dhikr database once, pulses the start button,
 * starts remote config fetches and the ad SDK, then routes on. The "getDbVALuess" flag in appPrefs
 * limits seeding to the first launch; it is written right after the IO coroutine is launched. None
 * of the remote config fetches is awaited, so navigation is decided before they finish. Users who
 * are not premium go straight to SplashTemplate4Activity, while premium users see this screen for
 * 3 s and then MainActivity.
 */
package com.elrorex.tasbeehhcounter.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase
import com.elrorex.tasbeehhcounter.common.utils.MyApp
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import dao.TasbeehDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import module.AppModule
import sdk.AdSdk
import app.lansalor.support.AnalyticsHelper
import app.lansalor.support.AppPrefs
import app.lansalor.ui2.SplashTextLoader

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Assigned in onCreate and used as the receiver for databaseInitializer.
     */
    @JvmField
    var dao: TasbeehDao? = null

    val appModule: AppModule by lazy {
        AppModule(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        AnalyticsHelper.getInstance(this).logTap("splash_screen")
        // The Handler only serves as the apply receiver; nothing is posted to it, so the block
        // runs at once on the main thread.
        Handler(Looper.myLooper()!!).apply {
            // Must be set before the flag check here and before splashNextScren reads
            // isUserPremium.
            appPrefs = AppPrefs(this@SplashActivity)
            dao = AppDatabase.getInstance(this@SplashActivity).weeklyDao()
            if(!appPrefs!!.prefs.getBoolean("getDbVALuess", false)) {
                // Seeding runs off the main thread inside lifecycleScope.
                lifecycleScope.launch(Dispatchers.IO) {
                    dao?.databaseInitializer()
                }
                appPrefs!!.prefs.edit().putBoolean("getDbVALuess", true).apply()
            }

            number_btn()
            handleIntents()
        }
    }

    /** First-run seeding: SplashTextLoader writes the default dhikr, in their order, through this screen's dao. */
    private fun TasbeehDao.databaseInitializer() {
        SplashTextLoader(this@SplashActivity, null).invokeSuspend(Unit)
    }

    private fun number_btn() {
        // Alpha goes 1 to 0.5 in 500 ms and back, so one pulse lasts 1 s and repeats endlessly.
        val animation = AlphaAnimation(1f, 0.5f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        findViewById<View>(R.id.btnStart).startAnimation(animation)
    }

    private fun handleIntents() {
        setTextRemoteConfig()
        checkRemoteConfig()
        // The cast requires the application class to be MyApp, or it throws ClassCastException.
        val app = applicationContext as MyApp
        AdSdk.getInstance().initialize(app)
        splashNextScren()
    }

    private fun splashNextScren() {
        // isUserPremium returns a nullable value that is asserted non-null here.
        if (!appPrefs!!.isUserPremium()!!) {
            findViewById<View>(R.id.llParent).visibility = View.INVISIBLE
                startActivity(Intent(this, SplashTemplate4Activity::class.java))
                finish()
        } else {
            // Premium users stay on this screen for 3000 ms before MainActivity opens.
            Handler(Looper.myLooper()!!).postDelayed({
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }, 3000)
        }
    }

    private fun checkRemoteConfig() {
        val remoteConfigManager = appModule.remoteConfigManager
        // The callback does nothing, so the values passed to it affect nothing.
        val onRemoteConfigChecked: (Boolean) -> Unit = { }
        val tag = remoteConfigManager.tag
        remoteConfigManager.initialize()
        onRemoteConfigChecked(true)
        val connectivityManager = remoteConfigManager.internetManager.connectivityManager
        // Wi-Fi, cellular, ethernet or VPN counts as connected
        val isConnected = try {
            val activeNetwork = connectivityManager.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // Only an active network with Wi-Fi, cellular, ethernet or VPN transport counts; any
            // other transport is treated as offline.
            networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                )
        } catch (e: Exception) {
            Log.e("Internet Manager", e.toString())
            // A failing check counts as offline here, the opposite of LanguageActivity's check,
            // which treats failure as online.
            false
        }
        if (isConnected) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // A 2 s minimum interval means nearly every fetchAndActivate goes to the server rather
            // than the cache.
            remoteConfig.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(2).build()
            )
            // The XML defaults apply until fetched values are activated.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener { task ->
                    onRemoteConfigChecked(task.isSuccessful)
                }
                .addOnFailureListener { e ->
                    Log.e(remoteConfigManager.tag, e.toString())
                }
            Log.d(tag, "checkRemoteConfig.....1")
        } else {
            Log.d(tag, "checkRemoteConfig: Internet Not Found!")
            onRemoteConfigChecked(false)
        }
    }


    private fun setTextRemoteConfig() {
       val initREM= FirebaseRemoteConfig.getInstance()
        initREM.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        // The 3600 s argument is the cache expiration for this fetch; it does not activate
        // anything, while fetchAndActivate below does.
        initREM.fetch(3600).addOnCompleteListener { }
        // Registering with this activity ties the listener to the activity's lifecycle.
        initREM.fetchAndActivate().addOnCompleteListener(this)
        {
            if (it.isSuccessful) {
                if (isInternetAvailable(this)) {
                    isInternetAvailable(this)
                } else {
                    // Handle the case when there is no internet
                    println("No internet available, canceling task")
                }
            } else {
                // Handle the task failure
                isInternetAvailable(this)
                // The failure is only printed to standard output and is not reported anywhere
                // else.
                println("Error fetching remote config")
            }
        }
    }



}
