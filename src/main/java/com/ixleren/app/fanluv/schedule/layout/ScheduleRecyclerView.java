/*
 * A RecyclerView that pages to whole items based on the sign of velocityY. A fling picks the
 * previous, next or nearest item from the layout manager and smooth-scrolls there. A touch that
 * ends while the list is idle also snaps to the nearest item. The chosen target is kept in
 * flingScrolledPosition and handed to the layout manager's onScrolled once scrolling goes idle.
 * The layout manager must implement ScheduleLayoutManager, because both fling and the idle
 * callback cast it without a check.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public final class ScheduleRecyclerView extends RecyclerView {


    public ScheduleRecyclerView(Context context) {
        super(context);
        setup();
    }

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ScheduleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the layout manager learns which position was last aimed
                // at, whether that came from fling, a snap after touch, or a direct
                // smoothScrollToPosition call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.d("RecyclerView.SCROLL_STATE_IDLE " + flingScrolledPosition);
                    LayoutManager lm = getLayoutManager();
                    ScheduleLayoutManager slm = (ScheduleLayoutManager) lm;

                    slm.onScrolled(flingScrolledPosition);


                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {

                } else {
                    // Dragging and settling need no action here. Any other state fails the
                    // assertion.
                    Assert.assertTrue(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Last target position, written by every smoothScrollToPosition call, including those made
     * from fling and onTouchEvent, and read when scrolling goes idle. It starts at 0.
     */
    private int flingScrolledPosition = 0;

    @Override
    public boolean fling(int velocityX, int velocityY) {
        ScheduleLayoutManager lm = (ScheduleLayoutManager) getLayoutManager();
        // Only vertical velocity decides the target, and velocityX passes through unchanged. A
        // negative velocityY, which scrolls toward the start, targets the first visible item.
        if (velocityY < 0) {
            //Go Back
            flingScrolledPosition = lm.getPrevFixScrollPos();
            smoothScrollToPosition(flingScrolledPosition);
            return super.fling(velocityX, velocityY);
        } else if (velocityY > 0) {
            //Go Next
            flingScrolledPosition = lm.getNextFixScrollPos();
            // Example: if the first visible item is 5, a forward fling targets 6, a backward one
            // targets 5, and zero velocity targets 5 or 6 depending on how far item 5 has scrolled
            // away.
            smoothScrollToPosition(flingScrolledPosition);
            return super.fling(velocityX, velocityY);
        } else {
            //Stay
            flingScrolledPosition = lm.getFixScrollPos();
            smoothScrollToPosition(flingScrolledPosition);
            velocityY = 0;
            return super.fling(velocityX, velocityY);
        }
    }


    @Override
    public void smoothScrollToPosition(int position) {
        // Recording the target before delegating means the position from every caller ends up in
        // the field the idle callback reports.
        flingScrolledPosition = position;
        super.smoothScrollToPosition(flingScrolledPosition);
    }

    /**
     * 스무스 스크롤 중에는 터치를 소비하고,
     * 터치가 끝났을 때 스크롤이 멈춰 있으면 가까운 위치로 맞춘다.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {

        LayoutManager lm = getLayoutManager();
        boolean ret = false;
        // While a smooth scroll is running, touches never reach RecyclerView, so a snap in
        // progress cannot be dragged or interrupted.
        if(lm.isSmoothScrolling()){
            ret = true;
        }else{
            ret = super.onTouchEvent(e);
            // The snap happens only when the gesture has ended and scrolling is already idle. If
            // the gesture produced a fling, fling has already chosen and started the target
            // scroll.
            if(lm instanceof ScheduleLayoutManager && (e.getAction() == MotionEvent.ACTION_UP  || e.getAction() == MotionEvent.ACTION_CANCEL) && getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                ScheduleLayoutManager slm = (ScheduleLayoutManager) lm;
                // With ScheduleLinearLayoutManager this is the first visible item, or the next one
                // if more than half of the first item has scrolled out.
                int pos = slm.getFixScrollPos();

                smoothScrollToPosition(pos);
            }
        }

        return ret;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

}
