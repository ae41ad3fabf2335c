/*
 * Animates a LinearLayout's height open and closed by rewriting its LayoutParams height on every
 * frame and requesting a new layout pass. expand first shrinks the view to 1 pixel and then grows
 * it to the given height. collapse shrinks it from its current params height down to 0. Both
 * animations run for 300 ms, keep their last frame, and report their start and end to the
 * registered ScheduleAnimationListener.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class LinearLayoutAni extends LinearLayout {

  /**
   * Must be set before expand or collapse is called, because both animation callbacks call it
   * without a null check.
   */
  private ScheduleAnimationListener listener;

  public LinearLayoutAni(Context context) {
    super(context);
  }

  public LinearLayoutAni(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LinearLayoutAni(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setAnimationListener(ScheduleAnimationListener listener) {
    this.listener = listener;
  }

  public void expand(int height){
    // Drops the view to 1 pixel before the animation starts, so the growth begins from almost
    // nothing rather than from the old height showing for a frame.
    this.getLayoutParams().height = 1;
    requestLayout();

    Animation ani = new ExpandAnimation(height);
    ani.setDuration(300);
    // Fill-after keeps the final transformation once the 300 ms are over. The height itself
    // already stays at the target because it lives in LayoutParams.
    ani.setFillAfter(true);

    ani.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // The sourceId is the hash of the class object, so it is the same for every instance and
        // for both expand and collapse. A listener cannot tell which view or which direction
        // fired.
        LinearLayoutAni.this.listener.onAnimationStart(LinearLayoutAni.class.hashCode());
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        LinearLayoutAni.this.listener.onAnimationEnd(LinearLayoutAni.class.hashCode());
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    super.startAnimation(ani);
  }

  /**
   * 레이아웃 Collapse Animation 실행
   */
  public void collapse() {
    Animation ani = new CollapseAnimation();
    ani.setDuration(300);
    ani.setFillAfter(true);

    ani.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        LinearLayoutAni.this.listener.onAnimationStart(LinearLayoutAni.class.hashCode());
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        LinearLayoutAni.this.listener.onAnimationEnd(LinearLayoutAni.class.hashCode());
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    super.startAnimation(ani);
  }

  class CollapseAnimation extends Animation {

    private int startHeight = 0;

    public CollapseAnimation() {
      // Reads the params height when collapse() builds the animation, so the shrink starts from
      // whatever height the view has at that moment.
      startHeight = getLayoutParams().height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      // Each frame shrinks the starting height by the interpolated fraction,
      // and reaches 0 at t=1. For example, height 100 at t=0.5 gives 50.
      final int newHeight = (int)(startHeight - startHeight * interpolatedTime);
      getLayoutParams().height = newHeight;
      requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
      return true;
    }
  }

  class ExpandAnimation extends Animation {

    private int targetHeight = 0;

    public ExpandAnimation(int height) {
      targetHeight = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
      // The height grows linearly from 0 to the target. For example, a target of 200 at
      // interpolatedTime 0.25 gives 50, and at 1.0 gives 200.
      final int newHeight = (int) (targetHeight * interpolatedTime);
      getLayoutParams().height = newHeight;

      requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
      return true;
    }

  }
}
