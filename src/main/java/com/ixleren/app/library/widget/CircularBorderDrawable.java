/*
 * Strokes an oval fitted to its bounds with one paint, reusing the same rectangle objects on every
 * draw.
 */
package com.ixleren.app.library.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws a circular border inside its bounds.
 */
class CircularBorderDrawable extends Drawable {

    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch rectangles reused by each draw, so drawing allocates nothing.
     */
    final Rect mRect = new Rect();
    final RectF mRectF = new RectF();

    CircularBorderDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is centred on the oval, so half its width is kept inside the bounds.
        float halfBorder = mPaint.getStrokeWidth() / 2;
        copyBounds(mRect);
        mRectF.set(mRect);
        // With bounds 0,0,100,100 and a stroke width of 4, the oval is 2,2,98,98 and the stroke's
        // outer edge meets the bounds.
        mRectF.inset(halfBorder, halfBorder);
        canvas.drawOval(mRectF, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because only the ring is painted and the rest of the bounds stays clear.
        return PixelFormat.TRANSLUCENT;
    }
}
