/*
 * Slides a LinearLayout up or down by a given distance and later back again, moving its bounds
 * directly with layout() on each frame instead of changing its LayoutParams. move runs a small
 * state machine on the openAnimation field. From NONE the view may go UP or DOWN, and from UP or
 * DOWN only the matching _TO_ORIGINAL request is accepted, which returns the state to NONE. The
 * first move saves the view's original bounds, and every return snaps back to them when it ends. A
 * ScheduleAnimationListener must be set beforehand, and it is told when each move starts and ends.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import junit.framework.Assert;

public class ScheduleLinearLayout extends LinearLayout {

    /**
     * Bounds recorded on the first move, where all four being zero means nothing is recorded yet.
     * Left and right are reused on every frame, so only the vertical position ever changes.
     */
    int orgLeft = 0;
    int orgTop = 0;
    int orgRight = 0;
    int orgBottom = 0;

    private ScheduleAnimationListener animationListener;
    /**
     * Resting state, updated only when a move animation ends. While an UP or DOWN is still running
     * it stays NONE, so a return request made mid-animation is ignored, but a second UP or DOWN is
     * accepted.
     */
    private OpenAnimation openAnimation = OpenAnimation.NONE;

    public ScheduleLinearLayout(Context context) {
        super(context);
    }

    public ScheduleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScheduleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationListener(ScheduleAnimationListener listener) {
        animationListener = listener;
    }

    /**
     * The return trip moves by the distance passed to that call, not the one used on the way out,
     * and then snaps to the saved bounds when it ends.
     */
    public void move(final int distance,final OpenAnimation openAnimation) {

        //리스너가 등록되지 않았으면 평가할 수가 없음
        Assert.assertNotNull(animationListener);

        // A request that doesn't fit the current state returns silently, with no animation and no
        // listener calls. Any other value, such as NONE, reaches the final branch and fails the
        // assertion.
        if (openAnimation == OpenAnimation.UP) {
            //처음 열기를 하는 경우
            if (this.openAnimation != OpenAnimation.NONE) return;
        } else if (openAnimation == OpenAnimation.UP_TO_ORIGINAL) {
            //이전 열기 상태가 UP인 경우에만 여기로 올 수 있다.
            if (this.openAnimation != OpenAnimation.UP) return;
        } else if (openAnimation == OpenAnimation.DOWN) {
            //처음 열기를 하는 경우
            if (this.openAnimation != OpenAnimation.NONE) return;
        } else if (openAnimation == OpenAnimation.DOWN_TO_ORIGINAL) {
            if (this.openAnimation != OpenAnimation.DOWN) return;
        } else {
            Assert.assertTrue(false);
        }

        //원래 레이아웃의 위치값 저장
        if(orgLeft == 0 && orgTop == 0 && orgRight == 0 && orgBottom == 0) {
            orgLeft = this.getLeft();
            orgTop = this.getTop();
            orgRight = this.getRight();
            orgBottom = this.getBottom();
        }

        //현재 변경대상 레이아웃의 위치
        final int top = this.getTop();
        final int bottom = this.getBottom();

        Animation ani = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                int newTop=0, newBottom=0;

                //다운되는 경우
                if (openAnimation == OpenAnimation.DOWN) {
                    // Example: with orgTop 100 and distance 40, interpolatedTime 0.5 gives a
                    // newTop of 120, and at 1.0 the view sits 40 pixels lower.
                    newTop = (int) (orgTop + distance * interpolatedTime);
                    newBottom = (int) (orgBottom + distance * interpolatedTime);
                }

                //다운하여 다시 원래 위치로 복원
                if (openAnimation == OpenAnimation.DOWN_TO_ORIGINAL) {
                    // The return starts from the top and bottom read when move was called, which
                    // is the slid position, and subtracts distance. From 140 with distance 40 it
                    // ends at 100.
                    newTop = (int) (top - distance * interpolatedTime);
                    newBottom = (int) (bottom - distance * interpolatedTime);
                }

                //업되는 경우
                if (openAnimation == OpenAnimation.UP) {
                    // UP mirrors DOWN by subtracting from the saved bounds, so a positive distance
                    // moves the view toward the top of its parent.
                    newTop = (int) (orgTop - distance * interpolatedTime);
                    newBottom = (int) (orgBottom - distance * interpolatedTime);
                }

                //업하였다가 원래 위치로 복원
                if (openAnimation == OpenAnimation.UP_TO_ORIGINAL) {
                    // Adds distance back to the position read at call time. From 60 with distance
                    // 40 it ends at 100.
                    newTop = (int) (top + distance * interpolatedTime);
                    newBottom = (int) (bottom + distance * interpolatedTime);
                }

                //새로운 위치 레이아웃
                ScheduleLinearLayout.this.layout(orgLeft, newTop, orgRight, newBottom);

            }

            @Override
            public void initialize(int width, int height, int parentWidth, int parentHeight) {
                super.initialize(width, height, parentWidth, parentHeight);
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        ani.setDuration(300);
        ani.setFillEnabled(true);

        //애니메이션 리스너가 장착됨
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The unqualified hashCode() here resolves to this anonymous listener, so each
                // move call reports a new sourceId.
                ScheduleLinearLayout.this.animationListener.onAnimationStart(hashCode());
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                //업되는 경우
                if(openAnimation == OpenAnimation.UP)
                    ScheduleLinearLayout.this.openAnimation = openAnimation;
                    //업하였다가 원래 위치로 복원
                else if(openAnimation == OpenAnimation.UP_TO_ORIGINAL) {
                    // A return resets the state to NONE and then places the view exactly at the
                    // saved bounds, dropping any pixel the per-frame int casts left over.
                    ScheduleLinearLayout.this.openAnimation = OpenAnimation.NONE;

                    ScheduleLinearLayout.this.layout(orgLeft, orgTop, orgRight, orgBottom);
                }

                //다운일 경우
                else if(openAnimation == OpenAnimation.DOWN)
                    ScheduleLinearLayout.this.openAnimation = openAnimation;
                    //다운하였다가 원위치로
                else if(openAnimation == OpenAnimation.DOWN_TO_ORIGINAL) {
                    ScheduleLinearLayout.this.openAnimation = OpenAnimation.NONE;

                    ScheduleLinearLayout.this.layout(orgLeft, orgTop, orgRight, orgBottom);
                }

                else Assert.assertTrue(false);

                // The listener hears the end only after the state is updated, so a move issued
                // from onAnimationEnd already sees the new state.
                ScheduleLinearLayout.this.animationListener.onAnimationEnd(hashCode());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startAnimation(ani);
    }

}
