/*
 * Full-screen native splash on LocalizedActivity. Its layout id comes from the ads config and its
 * language prefs from the LanguagePrefs singleton. setupContent starts the native splash loader
 * coroutine on the main dispatcher in the activity's lifecycle scope, starts the splash delay, and
 * wires the skip text to an OnboardingClickListener built with the code 14.
 */
package com.elrino.firstopen.vsltemplate4.splash;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import admanager.AdManager;
import app.base.LocalizedActivity;
import app.firstopen.language.OnboardingClickListener;
import app.splash.NativeSplashLoader;
import splashjobs.SplashDelayKt;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import language.LanguagePrefs;

public final class VslNativeSplashFullScrActivity extends LocalizedActivity {
    public static final int defaultIndex = 0;

    @Override
    public final int getLayoutId() {
        // Layout id comes from the splash ads config.
        Integer splashIndex = AdManager.INSTANCE.getConfig().splashAds.nativeSplashLayout;
        // Returning the Integer as an int unboxes it, so a null nativeSplashLayout throws
        // NullPointerException here.
        return splashIndex;
    }

    @Override
    public final LanguagePrefs getLanguagePrefs() {
        return LanguagePrefs.INSTANCE;
    }

    @Override
    public final void setupContent(Bundle savedInstanceState) {
        // Coroutines in this scope are cancelled when the activity's lifecycle is destroyed, so
        // the loader does not outlive the screen.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Two coroutines start together: the native loader on the main dispatcher and the delay
        // before Skip shows. Neither waits for the other here.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new NativeSplashLoader(this, null));
        SplashDelayKt.launchSplashDelay(this);

        ((TextView) findViewById(R.id.txtSkipAd)).setOnClickListener(new OnboardingClickListener(this, 14));
    }
}
