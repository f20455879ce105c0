package com.elrorex.tasbeehhcounter.crousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The premium screen's picture carousel (carousel4). Nothing in the app hands it pictures, so it
 * stays an empty strip.
 */
public class ImageCarousel extends FrameLayout {
    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
