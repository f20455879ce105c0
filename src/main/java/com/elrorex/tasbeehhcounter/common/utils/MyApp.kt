package com.elrorex.tasbeehhcounter.common.utils

import android.app.Application
import ads.appopen.AppOpenManager
import ads.banner.BannerAdUtils
import app.lansalor.async.DispatchingFunction1
import app.lansalor.support.AdPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/** The app's Application: sets up what the screens read before any of them starts. */
class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AdPreferences.instance = AdPreferences(this)
        BannerAdUtils.analytics = FirebaseAnalytics.getInstance(this)
        AppOpenManager.init(this)
        // One Koin per process; a host that makes several applications in one process keeps the first.
        if (GlobalContext.getOrNull() == null) startKoin { DispatchingFunction1(this@MyApp, 14).invoke(this) }
    }
}
