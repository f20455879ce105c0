/*
 * Maps AdDisplayMode ordinal 0 to switch case 1 and ordinal 1 to case 2; any further mode stays 0
 * and falls to a switch's default.
 */
package app.ads.nativead;

import adsettings.AdDisplayMode;

public abstract class AdTypeEventMap {
    public static final int[] $SwitchMap$adsettings$AdDisplayMode;

    static {
        int[] iArr = new int[AdDisplayMode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$adsettings$AdDisplayMode = iArr;
    }
}
