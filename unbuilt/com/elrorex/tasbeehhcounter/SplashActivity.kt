/*
 * Runs the launch screen: it seeds the local counter database once, starts remote-config fetches,
 * and checks consent. Then, after a delay, it opens either the language picker or an interstitial
 * ad. When consent is already recorded, onCreate calls scheduleSplashExit directly; otherwise the
 * consent request goes to ConsentUpdateListener. scheduleSplashExit posts onSplashReady on the
 * handler, and that method passes this activity to the ad manager as its AdCloseListener, so
 * onAdClosed finishes the navigation. Every method reads handler and appPrefs, which are set only
 * in onCreate, so onCreate has to run first.
 */
package com.elrorex.tasbeehhcounter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.AdCloseListener
import ads.AdManager
import analytics.EventLogger
import callables.ConfigTaskCallable
import com.applovin.impl.fx
import com.google.android.gms.internal.play_billing.j0_2
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.safedk.android.utils.Logger
import com.elrorex.tasbeehhcounter.activities.LanguageActivity
import com.elrorex.tasbeehhcounter.activities.MainActivity
import com.elrorex.tasbeehhcounter.activities.PremiumActivity
import com.elrorex.tasbeehhcounter.dataase.DataBAseKot
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import config.ConfigContinuation
import config.ConfigProvider
import configstore.FetchHandler
import continuations.TaskContinuation
import data.CounterDao
import executors.SharedExecutor
import listeners.ConfigCompleteListener
import platform.ServiceApp
import settings.ConfigSettingsBuilder
import splash.AppPrefs
import splash.ConsentUpdateListener
import splash.InterstitialLoadListener
import java.util.concurrent.Executor

/**
 * The activity implements AdCloseListener itself, so the interstitial shown in onSplashReady
 * reports its close straight back to onAdClosed.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity(), AdCloseListener {
    /**
     * Starts at 7000 ms and is lowered to 3000 ms in scheduleSplashExit when the device is
     * offline, the user is premium or no language has been picked.
     */
    var splashDelayMs: Long = 7000L

    companion object {
        /**
         * Static and shared by every instance; onCreate resets it to false and it becomes true
         * once the splash delay has run out.
         */
        @JvmField
        var splashShown = false

        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            context.startActivity(intent ?: return)
        }
    }
    /**
     * Bound in onCreate to the current looper; the isInitialized check in onDestroy covers the
     * case where it was never assigned.
     */
    lateinit var handler: Handler
    lateinit var consentInfo: ConsentInformation
    lateinit var appPrefs: AppPrefs

    lateinit var database: CounterDao

    /**
     * Premium users go to MainActivity and others go to PremiumActivity with isSplash set.
     * finish() removes the splash from the back stack in both cases.
     */
    override fun onAdClosed() {
        if (appPrefs.isPremium()!!) {
            startActivityLogged(this@SplashActivity, Intent(this@SplashActivity, MainActivity::class.java))
        } else {
            startActivityLogged(
                this@SplashActivity,
                Intent(this@SplashActivity, PremiumActivity::class.java).putExtra("isSplash", true)
            )
        }

        finish()
    }

    /**
     * Users who have not chosen a language skip the ad and go to LanguageActivity; the ad views
     * viewBlack and viewLoading are passed only on the ad path.
     */
    fun onSplashReady() {
        splashShown = true
        if (!appPrefs.isLanguageSelected()!!) {
            startActivityLogged(this@SplashActivity, Intent(this@SplashActivity, LanguageActivity::class.java).putExtra("isS", true))
            finish()
        } else {
            val adManager = AdManager.getInstance(this)!!
            adManager.showInterstitial(
                this,
                findViewById(R.id.viewBlack),
                findViewById(R.id.viewLoading),
                this
            )
        }
    }

    /**
     * The splash interstitial starts loading here, before the delay, so it has the whole wait to
     * become ready. Example: online, not premium, language chosen keeps 7000 ms; any offline case
     * gives 3000 ms.
     */
    fun scheduleSplashExit() {
        Log.d("TAG_cons", "initConsent: ...2")
        if (!appPrefs.isLanguageSelected()!!) {
            j0_2.a(null, this)
        }
        val adManager = AdManager.getInstance(this)!!
        adManager.loadInterstitial(resources.getString(R.string.interstitial_ad_id_splash), InterstitialLoadListener(this, 0))
        // When the network state cannot be read, the device is treated as online.
        var isInternet = true
        try {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            isInternet = activeNetwork != null && activeNetwork.isConnected
        } catch (_: Exception) {
            isInternet = true
        }
        // The long delay only applies to online, non-premium users who already picked a language.
        if (!isInternet) {
            splashDelayMs = 3000L
        } else if (appPrefs.isPremium()!! || !appPrefs.isLanguageSelected()!!) {
            splashDelayMs = 3000L
        }
        // The handler holds this runnable until it runs; onDestroy clears it so onSplashReady
        // cannot fire after the activity is gone.
        handler.postDelayed(Runnable { onSplashReady() }, splashDelayMs)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        EventLogger.getInstance(this).logEvent("splash_screen")

        splashShown = false

        // onCreate runs on the main thread, so myLooper() returns the main looper here.
        handler = Handler(Looper.myLooper()!!)
        appPrefs = AppPrefs(this)

        database = DataBAseKot.getInstance(this)!!.getCounterDao()
        // The getDbVALues flag limits default-row seeding to the first launch for as long as these
        // preferences persist.
        if (!appPrefs.context.getSharedPreferences(appPrefs.prefsName, 0).getBoolean(
                "getDbVALues",
                false
            )
        ) {
            // The insert runs on the IO dispatcher in lifecycleScope, which keeps database work
            // off the main thread.
            this@SplashActivity.lifecycleScope.launch(
                Dispatchers.IO
            ) { database.insertDefaultValues() }
            val b2 = appPrefs.prefsName
            val sharedPreferences =
                appPrefs.context.getSharedPreferences(b2, 0)
            val editor = sharedPreferences.edit()
            editor.putBoolean("getDbVALues", true)
            editor.apply()
        }


        // Pulses the start button between full and half opacity, 500 ms each way, so one full
        // cycle takes one second and it repeats without end.
        val anim = AlphaAnimation(1.0f, 0.5f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        findViewById<View>(R.id.btnStart).startAnimation(anim)

        val serviceApp = ServiceApp.getInstance()
        serviceApp.ensureActive()
        val remoteConfig = (serviceApp.components.get(
            ConfigProvider::class.java
        ) as ConfigProvider).getDefault()
        val defaultFetchInterval = FetchHandler.DEFAULT_FETCH_INTERVAL_SECONDS
        val settingsBuilder = ConfigSettingsBuilder()
        // Fetches may take up to 60 s, and the minimum interval is the handler's default.
        settingsBuilder.fetchTimeoutSeconds = 60L
        settingsBuilder.minimumFetchIntervalSeconds = defaultFetchInterval
        val settingsCallable = ConfigTaskCallable(3, remoteConfig, settingsBuilder)
        val executor: Executor = remoteConfig.executor
        // The returned task is not awaited, so onCreate keeps going while the settings are applied
        // on the config executor.
        Tasks.call(executor, settingsCallable)

        val fetchHandler = remoteConfig.fetchHandler
        // This first fetch passes a fixed 3600 s minimum interval.
        val fetchTask = fetchHandler.fetch(3600L)
        val directExecutor = SharedExecutor.INSTANCE
        fetchTask.onSuccessTask(directExecutor, TaskContinuation(20))
            .addOnCompleteListener(fx())

        val configPrefs = fetchHandler.configPrefs
        // The second fetch uses the stored minimum interval, or the default when none is saved.
        // Because the listener is registered with the activity, the Tasks API removes it when the
        // activity stops.
        fetchHandler.fetch(
            configPrefs.prefs.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval)
        )
            .onSuccessTask(
                directExecutor,
                TaskContinuation(21)
            )
            .onSuccessTask(
                executor,
                ConfigContinuation(remoteConfig)
            )
            .addOnCompleteListener(
                this, ConfigCompleteListener(
                    this, remoteConfig, 1
                )
            )
        // The consent_d flag decides whether the consent request runs again or the exit timer
        // starts at once.
        val consentDone =
            appPrefs.context.getSharedPreferences(
                appPrefs.prefsName,
                0
            ).getBoolean("consent_d", false)

        if (!consentDone) {
            Log.d("TAG_cons", "initConsent: ...1")
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            consentInfo = UserMessagingPlatform.getConsentInformation(this)
            // Two separate ConsentUpdateListener instances handle the success and failure
            // callbacks.
            consentInfo.requestConsentInfoUpdate(this, params, ConsentUpdateListener(this), ConsentUpdateListener(this))
        } else {
            scheduleSplashExit()
        }
    }

    /**
     * Pending handler messages are removed before teardown, and the isInitialized check avoids
     * touching the lateinit handler if onCreate never set it.
     */
    override fun onDestroy() {
        if (::handler.isInitialized) {
            handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }

}
