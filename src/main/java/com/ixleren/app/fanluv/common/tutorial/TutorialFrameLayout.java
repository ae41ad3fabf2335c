/*
 * Frame layout that paints a translucent dark overlay over its whole area and erases a transparent
 * circle over one child view, so that child appears spotlighted. init turns on drawing and a
 * hardware layer, so the CLEAR-mode paint erases only the overlay pixels. setHighlitedView looks
 * the child up by id, so it must run after the children exist.
 */
package com.ixleren.app.fanluv.common.tutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixleren.app.library.util.Util;

public class TutorialFrameLayout extends FrameLayout {

	private View lighlitedView;
	private Paint mBackgroundPaint;
	
	/*HUG영역의 중심 x좌표 (layout left 경계선이 0)*/
    private float mCx = -1;
    /*HUG영역의 중심 y좌표 (layout top 경계선이 0)*/
    private float mCy = -1;
    /*HUG영역의 반지름*/
    private float mRadius = 0;
    private int mTutorialColor = Color.parseColor("#CC000000");
	
	public TutorialFrameLayout(Context context) {
		super(context);
		init(context);
	}

	public TutorialFrameLayout(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}

	public TutorialFrameLayout(Context context, AttributeSet attr, int style) {
		super(context, attr, style);
		init(context);
	}
	
	public void setHighlitedView(int viewID){
		lighlitedView = findViewById(viewID);
	}

	private void init(Context context) {
		setWillNotDraw(false);
		setLayerType(View.LAYER_TYPE_HARDWARE, null);

		mBackgroundPaint = new Paint();
		mBackgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		mRadius = Util.dp(50, context) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(mTutorialColor);
		
		if(lighlitedView != null){
			int x = lighlitedView.getLeft();
			int y = lighlitedView.getTop();
			int w = lighlitedView.getWidth();
			
			// The circle is centred on the child's left and top edges plus half its width, with
			// half the width as radius. For example, left 100, top 40 and width 50 give centre
			// (125, 65) and radius 25. Height is not used.
			x = x + w/2;
			y = y + w/2;
			canvas.drawCircle(x, y, w/2, mBackgroundPaint);
		}
	}
}
