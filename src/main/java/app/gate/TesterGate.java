package app.gate;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import splashcore.SplashManager;
import app.util.PrayerAlarmUtils;

/**
 * Single shared instance that hands template 3's first-open flow over to the app's main screen.
 */
public final class TesterGate {
    public static final TesterGate INSTANCE = new TesterGate();

    public final void onCreate(Context context, Bundle extras) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The message-tester flag (AdSdk.showMessageTester) changes only how shown ads report
        // their source; start-up continues the same with it on or off.
        SplashManager.startMain(context, extras);
    }
}
