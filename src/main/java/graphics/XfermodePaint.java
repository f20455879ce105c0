package graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * Anti-aliased paint with a Porter-Duff transfer mode; below API 30 the alpha is written
 * into the color's alpha channel.
 */
public final class XfermodePaint extends Paint {

    public XfermodePaint() {
        super();
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        super(ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(final int a) {
        // Below API 30, alpha replaces the color's top byte, clamped to 0..255. For example,
        // 0x80112233 with a=64 becomes 0x40112233, and a=300 gives 255.
        if (Build.VERSION.SDK_INT < 30) {
            final var color = getColor();
            setColor(Math.max(0, Math.min(255, a)) << 24 | color & 0x00FFFFFF);
        } else {
            super.setAlpha(Math.max(0, Math.min(255, a)));
        }
    }

    @Override
    public final void setTextLocales(LocaleList locales) {
        // noop
    }
}
