package ads.appopen

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import app.lansalor.support.AppPrefs
import app.splash.SplashActivity2
import com.elrorex.tasbeehhcounter.ui.activities.SplashActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad shown when the user comes back to the app. It keeps one loaded ad (normalAd),
 * follows which activity is on screen, and when the app returns to the foreground shows the ad
 * (FullScreenCallback type 3), unless a full-screen ad is already on screen, resume ads are off
 * (appResumeEnabled), the user is premium or a splash is on screen. MyApp sets it up.
 */
class AppOpenManager private constructor() : Application.ActivityLifecycleCallbacks {
    @JvmField
    var isAdShowing = false

    @JvmField
    var appResumeEnabled = true

    @JvmField var currentActivity: Activity? = null
    @JvmField var loadingDialog: Dialog? = null
    @JvmField var isLoadingAd = false
    @JvmField var normalAd: AppOpenAd? = null
    @JvmField var mediumAd: AppOpenAd? = null
    @JvmField var highFloorAd: AppOpenAd? = null
    @JvmField var splashAd: AppOpenAd? = null
    @JvmField var normalLoadTime = 0L
    @JvmField var splashLoadTime = 0L
    private lateinit var application: Application
    private var startedActivities = 0

    /** Loads the resume ad, unless one is loading or loaded. */
    fun loadAd() {
        if (isLoadingAd || normalAd != null) return
        isLoadingAd = true
        AppOpenAd.load(application, AD_UNIT_ID, AdRequest.Builder().build(), AppOpenLoadCallback(this, false))
    }

    /** After an ad closed ([shown]) or failed to show, the next one is loaded. */
    fun onAdClosed(shown: Boolean) {
        Log.d("AppOpenManager", "onAdClosed: shown $shown")
        loadAd()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        // The first activity started while none was: the app came (back) to the foreground.
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    private fun showAdIfAvailable(activity: Activity) {
        if (!appResumeEnabled || isAdShowing || isShowingAd || activity is SplashActivity || activity is SplashActivity2 ||
            AppPrefs(activity).isUserPremium() == true) return
        val ad = normalAd ?: return loadAd()
        ad.fullScreenContentCallback = FullScreenCallback(this, 3)
        ad.show(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        const val AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000104"

        /** A resume ad is on screen. */
        @JvmField
        var isShowingAd = false

        private var instance = AppOpenManager()

        @JvmStatic
        fun getInstance() = instance

        /** The app's manager from its start on: it follows the app's activities and loads the first ad. */
        @JvmStatic
        fun init(application: Application) {
            instance = AppOpenManager().apply {
                this.application = application
                application.registerActivityLifecycleCallbacks(this)
                loadAd()
            }
        }

        /** Logs which ad the manager has put on screen, and over which activity. */
        @JvmStatic
        fun showAd(manager: AppOpenManager, activity: Activity?, ad: AppOpenAd?) {
            Log.d("AppOpenManager", "showAd: ${ad?.adUnitId} on ${activity?.javaClass?.simpleName}")
        }
    }
}
