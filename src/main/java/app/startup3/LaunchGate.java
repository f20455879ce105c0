package app.startup3;

import android.content.Context;
import android.os.Bundle;

import splashcore.SplashManager;
import app.util.PrayerAlarmUtils;

/**
 * Where template 2's first-open flow hands over to the app: its main screen, with the flow's extras.
 */
public final class LaunchGate {

    public static final LaunchGate instance = new LaunchGate();

    public void launch(Context context, Bundle bundle) {
        // The message-tester flag (AdSdk.showMessageTester) changes only how shown ads report
        // their source; the hand-over is the same with it on or off.
        SplashManager.startMain(context, bundle);
    }
}
