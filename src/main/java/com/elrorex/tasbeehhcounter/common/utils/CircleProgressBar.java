/*
 * Draws a small loading indicator made of ten dots on a circle, with the dot whose number equals
 * activeIndex drawn larger. When the view is attached to a window it starts an endlessly repeating
 * 150 ms linear ProgressAnimation and attaches a ProgressRepeatListener, and both are given this
 * view.
 */
package com.elrorex.tasbeehhcounter.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import app.lansalor.support.ProgressRepeatListener;
import app.lansalor.support.ProgressAnimation;

public class CircleProgressBar extends View {
    /**
     * Dots are numbered 1 to 10, so a value outside that range leaves every dot at the small size.
     */
    public int activeIndex = 1;

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Animation rotationAnimation = new ProgressAnimation(this);
        rotationAnimation.setDuration(150L);
        // A repeat count of -1 is Animation.INFINITE, so the animation runs until it is cleared.
        rotationAnimation.setRepeatCount(-1);
        rotationAnimation.setInterpolator(new LinearInterpolator());
        rotationAnimation.setAnimationListener(new ProgressRepeatListener(this));
        startAnimation(rotationAnimation);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The size is a fixed 130 by 130 pixels whatever the parent asks for. Dots sit on a circle
        // of radius 50 and are at most 13 across the radius, so they reach 63 from the centre,
        // inside the half-width of 65.
        setMeasuredDimension(130, 130);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the centre lets each dot be placed directly by cos and sin times
        // 50.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        Paint paint = new Paint();
        int i = 1;
        paint.setColor(Color.parseColor("#040303"));
        // Ten dots on a circle, 36 degrees apart (degrees converted to radians)
        while (i <= 10) {
            if (i == this.activeIndex) {
                // For example, i = 5 gives 180 degrees, which puts the enlarged dot at (-50, 0),
                // left of the centre.
                double d = 36 * i * 0.017453292519943295d;
                canvas.drawCircle((float) (Math.cos(d) * 50.0d), (float) (Math.sin(d) * 50.0d), 13.0f, paint);
            } else {
                double d2 = 36 * i * 0.017453292519943295d;
                canvas.drawCircle((float) (Math.cos(d2) * 50.0d), (float) (Math.sin(d2) * 50.0d), 10.0f, paint);
            }
            i++;
        }
    }
}
