package app.gate;

import android.content.Context;
import android.os.Bundle;

import ads.AdSdk;

import app.util.PrayerAlarmUtils;

import common.Assertions;

import starter.AppStarter;

import stdlib.Lazy;

/**
 * Single shared instance that gates normal start-up behind the ad SDK's message tester flag.
 */
public final class TesterGate extends AppStarter {
    public static final TesterGate INSTANCE = new TesterGate();

    /**
     * The tester value is only read in the flag branch of onCreate, so it is not obtained when the
     * flag is off.
     */
    public static final Lazy messageTester = PrayerAlarmUtils.lazyUnsafe(MessageTesterFactory.INSTANCE);

    @Override
    public final void onCreate(Context context, Bundle extras) {
        Assertions.checkNotNullParameter(context, "context");
        Boolean it = AdSdk.getInstance().showMessageTester;
        Assertions.checkNotNullExpressionValue(it, "isShowMessageTester(...)");
        // Only when the flag is off does start-up continue through super.onCreate.
        if (it) {
            com.mbridge.msdk.activity.a_2.t(TesterGate.messageTester.getValue());
            throw null;
        } else {
            super.onCreate(context, extras);
        }
    }
}
