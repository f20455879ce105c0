package com.elrino.firstopen.vsltemplate4.splash;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.v_2;

import app.base.LocalizedActivity;
import app.firstopen.language.OnboardingClickListener;
import app.splash.NativeSplashLoader;
import splashjobs.SplashDelay;

import viewfinder.ViewFinder;

import dispatchers.MainDispatcherHolder;

import scheduling.SchedulingDispatcher;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import languageprefs.LanguagePrefs;

import prefsprovider.LanguagePrefsProvider;

import splashconfig.SplashConfig;

import coroutines.CoroutineStarter;
import coroutines.DispatcherHolder;

public final class VslNativeSplashFullScrActivity extends LocalizedActivity {
    public static final int defaultIndex = 0;

    @Override
    public final int getLayoutId() {
        // Layout id comes from the remote splash config. Unboxing on return throws
        // NullPointerException if splashIndex is null.
        Integer splashIndex = SplashConfig.Companion.getInstance().getRemote().splashIndex;
        return splashIndex;
    }

    @Override
    public final LanguagePrefs getLanguagePrefs() {
        return LanguagePrefsProvider.Companion.getPrefs();
    }

    @Override
    public final void setupContent(Bundle savedInstanceState) {
        v_2 lifecycleScope = ViewFinder.getLifecycleScope(this);
        SchedulingDispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // Two coroutines start together: the native loader on the main dispatcher and the delay
        // with no dispatcher given. Neither waits for the other here.
        CoroutineStarter.launch(lifecycleScope, MainDispatcherHolder.dispatcher, 0, new NativeSplashLoader(this, null), 2);
        CoroutineStarter.launch(ViewFinder.getLifecycleScope(this), null, 0, new SplashDelay(this, null), 3);

        ((TextView) findViewById(R.id.txtSkipAd)).setOnClickListener(new OnboardingClickListener(this, 14));
    }
}
