/*
 * Draws a pie-shaped gauge by erasing part of whatever the view has already painted, such as its
 * background. setAngle stores a value from minValue to maxValue and requests a redraw. onDraw then
 * clears a wedge with a CLEAR-mode paint, so a larger angle clears less.
 */
package com.ixleren.app.fanluv.heartbox.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleGuageView extends View {

    private Paint mBackgroundPaint;
    /**
     * Degrees left visible. At 0 the whole circle is cleared; at 360 nothing is cleared.
     */
    private int angle = 0;

    public CircleGuageView(Context context) {
        super(context);
        init(context);
    }

    public CircleGuageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleGuageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int minValue() {
        return 0;
    }

    public int maxValue() {
        return 360;
    }

    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    private void init(Context context) {

        if (!isInEditMode()) {
            setWillNotDraw(false);
            // The hardware layer gives the view its own buffer, so CLEAR turns pixels transparent
            // in that buffer.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);

            mBackgroundPaint = new Paint();
            mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isInEditMode()) {
            RectF oval = new RectF(canvas.getClipBounds());

            // Grows the oval 2 pixels past the clip bounds on each side, so the cleared circle
            // reaches the view edges.
            oval.left -= 2f;
            oval.top -= 2f;
            oval.right += 2f;
            oval.bottom += 2f;

            // The wedge starts at the bottom (90 degrees) and sweeps counterclockwise by
            // angle-360. For example, angle 90 gives -270, which clears all but the quarter
            // running clockwise from bottom to left.
            canvas.drawArc(oval, 90, angle -360, true, mBackgroundPaint);
        }
    }
}
