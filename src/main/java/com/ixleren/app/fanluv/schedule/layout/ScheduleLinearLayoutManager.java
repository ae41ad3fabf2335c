package com.ixleren.app.fanluv.schedule.layout;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager 를 상속받아서 스크롤 위치를 조작
 */
public class ScheduleLinearLayoutManager extends LinearLayoutManager implements ScheduleLayoutManager {

    private boolean canScroll = true;

    public interface OnScrolledListener {
        void onScrolled(int position);
    }

    private OnScrolledListener onScrolledListener;

    public ScheduleLinearLayoutManager(Context context) {
        super(context);
    }

    public void setOnScrolledListener(OnScrolledListener listener) {
        this.onScrolledListener = listener;
    }

    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State state, int position) {


        // SNAP_TO_START lines the target item's leading edge up with the start of the list.
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                PointF pointF = ScheduleLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);

                return pointF;
            }

        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);


    }

    /**
     * Only vertical scrolling can be switched off, and horizontal keeps the default.
     */
    @Override
    public boolean canScrollVertically() {
        return canScroll;
    }

    @Override
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 첫번째 차일드의 위치를 기준으로 스크롤 위치를 판별한다.
     * (Vertical 일 경우 getTop() 으로 판별, Horizontal 일 경우 getLeft() 로 판별한다.)
     * 해당 값이 너비/높이 절반 보다 클 경우 다음 차일드로 판별되며, 그 외의 경우는 첫번째 차일드로 판별을 진행함.
     */
    @Override
    public int getFixScrollPos() {

        int focusIndex = 0;
        // With no children every position method here returns 0.
        if (getChildCount() == 0) return focusIndex;
        View child = getChildAt(0);
        focusIndex = getPosition(child);

        float childTop = child.getTop();
        float childWidth = child.getMeasuredWidth();
        float childHeight = child.getMeasuredHeight();

        // Vertical example: child height 200 with top -120 gives |-120| > 100, so the next item is
        // chosen. Because of Math.abs, a top of +120 also moves on.
        if (getOrientation() == LinearLayoutManager.HORIZONTAL && Math.abs(child.getLeft()) > childWidth / 2) {
            //Go to Next Item
            focusIndex++;
        } else if (getOrientation() == LinearLayoutManager.VERTICAL && Math.abs(childTop) > childHeight / 2) {
            focusIndex++;
        }

        return focusIndex;
    }

    /**
     * 이전 스크롤 위치가 되어야 하는 위치를 리턴한다. 당연히 첫번째 차일드의 위치이다.
     */
    @Override
    public int getPrevFixScrollPos() {
        int focusIndex = 0;
        if (getChildCount() == 0) return focusIndex;
        // The first attached child is taken as the first visible item.
        View firstVisibleItem = getChildAt(0);
        focusIndex = getPosition(firstVisibleItem);

        return focusIndex;
    }

    /**
     * 다음 스크롤 위치가 되어야 하는 위치를 리턴한다. 첫번째 차일드의 위치 + 1 이다.
     */
    @Override
    public int getNextFixScrollPos() {
        int focusIndex = 0;
        if (getChildCount() == 0) return focusIndex;
        View firstVisibleItem = getChildAt(0);
        focusIndex = getPosition(firstVisibleItem);
        return focusIndex+1;
    }

    /**
     * setOnScrolledListener must be called first, because the listener is used without a null
     * check.
     */
    @Override
    public void onScrolled(int position) {
        onScrolledListener.onScrolled(position);
    }
}
