package com.elrorex.tasbeehhcounter.common.utils

import android.app.Application
import ads.banner.BannerAdUtils
import app.lansalor.support.AdPreferences
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** The app's Application: sets up what the screens read before any of them starts. */
class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AdPreferences.instance = AdPreferences(this)
        BannerAdUtils.analytics = FirebaseAnalytics.getInstance(this)
    }
}
