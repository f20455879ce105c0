package app.startup3;

import android.content.Context;
import android.os.Bundle;

import app.adsdk.AdSdk;
import app.launcher.ScreenLauncher;
import app.util.PrayerAlarmUtils;

import ci.m_2;

public final class LaunchGate extends ScreenLauncher {

    public static final LaunchGate instance = new LaunchGate();
    public static final m_2 messageTesterLazy = PrayerAlarmUtils.lazyUnsafe(MessageTesterInitializer.instance);

    @Override
    public void launch(Context context, Bundle bundle) {
        boolean isShowMessageTester = AdSdk.getInstance().isShowMessageTester;
        // When this flag is set, the lazy value takes the tester path and super.launch is never
        // reached.
        if (isShowMessageTester) {
            com.mbridge.msdk.activity.a_2.t(messageTesterLazy.getValue());
            throw null;
        } else {
            super.launch(context, bundle);
        }
    }
}
