package com.elrorex.tasbeehhcounter.ui.activities

import android.os.Bundle
import app.splash.SplashActivity2
import com.elrorex.tasbih.counter.tasbeehhcounter.R

/** The first-open splash of the app: consent, remote config, the splash ad, then the next screen. */
class SplashTemplate4Activity : SplashActivity2() {
    override fun getLayoutId() = R.layout.activity_splash_template4

    /** The layout is static: the base classes drive the screen. */
    override fun setupContent(savedInstanceState: Bundle?) {}

    /** A loaded ad changes nothing on this screen before it shows. */
    override fun onAdLoaded() {}
}
