/*
 * A text view used as a two-state button. Every look setting is read once from XML attributes into
 * final fields for a first and a second state, with defaults when an attribute is absent.
 * setFirstState swaps the text, text color and padding, then asks for layout and a redraw. onDraw
 * paints a rounded background in the current state's color and radius before the text. The
 * constructor ends by applying the first state, so any android:text from XML is replaced by
 * firstText.
 */
package com.elrino.firstopen.vsltemplate4;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elrorex.tasbih.counter.tasbeehhcounter.R;

public final class VslOnboardingNextButton extends AppCompatTextView {
    /**
     * This records which set of values setFirstState last applied; onDraw reads it to pick the
     * background color and radius.
     */
    public boolean firstState = true;

    /**
     * One Paint is reused for every onDraw instead of allocating one per frame; only its color
     * changes.
     */
    public final Paint fillPaint;

    /**
     * First-state defaults: text from btnObNext, text color textColorSecondary, transparent
     * background, 8dp vertical and 12dp horizontal padding, 20dp corner radius.
     */
    public final String firstText;
    public final int firstTextColor;
    public final int firstBackgroundColor;
    public final int firstPaddingVertical;
    public final int firstPaddingHorizontal;
    public final float firstCornerRadius;

    /**
     * Second-state defaults: text from btnObGetStarted, white text, colorPrimary background, and
     * the same padding and radius defaults as the first state.
     */
    public final String secondText;
    public final int secondTextColor;
    public final int secondBackgroundColor;
    public final int secondPaddingVertical;
    public final int secondPaddingHorizontal;
    public final float secondCornerRadius;

    /**
     * Only this (Context, AttributeSet) constructor exists, which is the one layout inflation
     * calls; a null attrs leaves every field at its default.
     */
    public VslOnboardingNextButton(Context context, @Nullable AttributeSet attrs) {
        // A defStyleAttr of 0 means no theme style attribute supplies defaults.
        super(context, attrs, 0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;

        // Indexes are positions in R.styleable.VslOnboardingNextButton. Here 0-5 belong to the
        // first state and 6-11 to the second, so they must follow that array's order.
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.VslOnboardingNextButton, 0, 0);
        try {

            // A null string means the attribute was not set, so the string resource is used
            // instead.
            String t1 = a.getString(3);
            this.firstText = t1 != null ? t1 : context.getString(R.string.btnObNext);
            this.firstTextColor = a.getColor(
                    4,
                    a.getResources().getColor(R.color.textColorSecondary, null));
            this.firstBackgroundColor = a.getColor(0, Color.TRANSPARENT);
            // Attribute dimensions arrive in pixels, and the defaults go through dpToPx; at
            // density 2.0 the 8dp default becomes 16px.
            this.firstPaddingVertical =
                    a.getDimensionPixelSize(5, dpToPx(8));
            this.firstPaddingHorizontal =
                    a.getDimensionPixelSize(2, dpToPx(12));
            // The radius uses getDimension and keeps fractions, while padding uses
            // getDimensionPixelSize, which gives whole pixels.
            this.firstCornerRadius = a.getDimension(1, dpToPx(20));

            String t2 = a.getString(9);
            this.secondText = t2 != null ? t2 : context.getString(R.string.btnObGetStarted);
            this.secondTextColor = a.getColor(
                    10,
                    a.getResources().getColor(R.color.white, null));
            this.secondBackgroundColor = a.getColor(
                    6,
                    a.getResources().getColor(R.color.colorPrimary, null));
            this.secondPaddingVertical =
                    a.getDimensionPixelSize(11, dpToPx(8));
            this.secondPaddingHorizontal =
                    a.getDimensionPixelSize(8, dpToPx(12));
            this.secondCornerRadius =
                    a.getDimension(7, dpToPx(20));

        } finally {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            a.recycle();
        }

        // This runs last because it reads every field assigned above.
        setFirstState(true);
    }

    /**
     * The cast truncates toward zero: 12dp at density 1.33 is 15.96, which becomes 15px.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // First draw background with rounded corners
        fillPaint.setColor(firstState ? firstBackgroundColor : secondBackgroundColor);
        float radius = firstState ? firstCornerRadius : secondCornerRadius;
        // The rectangle covers the full width and height, padding included, so padding only moves
        // the text inward.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, fillPaint);

        // Then draw text and other content
        super.onDraw(canvas);
    }

    public final void setFirstState(boolean firstState) {
        this.firstState = firstState;

        setText(firstState ? firstText : secondText);
        setTextColor(firstState ? firstTextColor : secondTextColor);

        // Each state uses the same padding on left and right, and on top and bottom.
        if (firstState) {
            setPadding(
                    firstPaddingHorizontal,
                    firstPaddingVertical,
                    firstPaddingHorizontal,
                    firstPaddingVertical
            );
        } else {
            setPadding(
                    secondPaddingHorizontal,
                    secondPaddingVertical,
                    secondPaddingHorizontal,
                    secondPaddingVertical
            );
        }

        // New text and padding can change the view's size, hence requestLayout; invalidate
        // repaints the background in the new color and radius.
        requestLayout();
        invalidate();
    }
}
