/*
 * Binds the heart-box screen's views, click handlers and text resources onto a HeartBoxActivity,
 * and undoes the view and listener wiring in unbind. The constructor finds each required view by
 * id under a source view, casts it to the field's type and stores it on the activity. For each
 * clickable view it also installs a DebouncingOnClickListener that forwards the click to the
 * matching activity method. Views that get listeners are also kept in this binding's own fields,
 * so unbind can detach their listeners later. unbind works once, and a second call throws.
 */
package com.ixleren.app.fanluv.heartbox;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.heartbox.animation.CircleGuageView;
import com.ixleren.app.library.CustomButton;

public class HeartBoxActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it back to null, which is
   * how a second unbind is detected.
   */
  private HeartBoxActivity target;

  /**
   * Holds the playButton view so unbind can remove its click listener. Each of the other view
   * fields below does the same for one clickable view.
   */
  private View view2131689823;

  private View view2131689824;

  private View view2131689821;

  private View view2131689830;

  private View view2131689815;

  private View view2131689816;

  private View view2131689804;

  private View view2131689810;

  private View view2131689834;

  @UiThread
  public HeartBoxActivity_ViewBinding(HeartBoxActivity target) {
    // Binds against the activity's decor view, so every id is searched across the whole window.
    // Call it only after the content view is set, because otherwise the required-view lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartBoxActivity_ViewBinding(final HeartBoxActivity target, View source) {
    this.target = target;

    // A scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text is only used in that error message.
    target.guageLayout = Utils.findRequiredViewAsType(source, R.id.guageLayout, "field 'guageLayout'", FrameLayout.class);
    // When a view is both a field and a click target, it is looked up once, then cast, remembered
    // and given a listener. The description names both uses so a failure points at each.
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'onView_PlayAd'");
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", CustomButton.class);
    view2131689823 = view;
    // Debouncing drops a repeat tap that arrives before the previous click has finished being
    // handled, so a quick double tap reaches onView_PlayAd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView_PlayAd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveButton, "field 'receiveButton' and method 'onView_ReceiveEvent'");
    target.receiveButton = Utils.castView(view, R.id.receiveButton, "field 'receiveButton'", CustomButton.class);
    view2131689824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onView_ReceiveEvent(p0);
      }
    });
    target.adViewCountText = Utils.findRequiredViewAsType(source, R.id.adViewCount, "field 'adViewCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adMaxButton, "field 'adMaxButton' and method 'onClick_AdMaxButton'");
    target.adMaxButton = Utils.castView(view, R.id.adMaxButton, "field 'adMaxButton'", ImageView.class);
    view2131689821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_AdMaxButton(p0);
      }
    });
    target.adMaxIcon = Utils.findRequiredViewAsType(source, R.id.adMaxIcon, "field 'adMaxIcon'", ImageView.class);
    target.likeCountText = Utils.findRequiredViewAsType(source, R.id.likeCountText, "field 'likeCountText'", TextView.class);
    target.likeBonusCountText = Utils.findRequiredViewAsType(source, R.id.likeBonusCountText, "field 'likeBonusCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likeBonusButton, "field 'likeBonusButton' and method 'onClick_LikeBonus'");
    target.likeBonusButton = Utils.castView(view, R.id.likeBonusButton, "field 'likeBonusButton'", ImageView.class);
    view2131689830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_LikeBonus(p0);
      }
    });
    target.likeBonusIcon = Utils.findRequiredViewAsType(source, R.id.likeBonusIcon, "field 'likeBonusIcon'", ImageView.class);
    target.likeRefundLayoutBar = Utils.findRequiredViewAsType(source, R.id.likeRefundLayoutBar, "field 'likeRefundLayoutBar'", FrameLayout.class);
    target.rcmListLayout = Utils.findRequiredViewAsType(source, R.id.rcmListLayout, "field 'rcmListLayout'", LinearLayout.class);
    target.rewardListLayout = Utils.findRequiredViewAsType(source, R.id.rewardListLayout, "field 'rewardListLayout'", LinearLayout.class);
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.reviewLayout, "field 'reviewLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.reviewGotoButton, "field 'reviewGotoButton' and method 'onClick_ReviewGoto'");
    target.reviewGotoButton = Utils.castView(view, R.id.reviewGotoButton, "field 'reviewGotoButton'", CustomButton.class);
    view2131689815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ReviewGoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveReviewButton, "field 'receiveReviewButton' and method 'onClick_ReceiveReview'");
    target.receiveReviewButton = Utils.castView(view, R.id.receiveReviewButton, "field 'receiveReviewButton'", CustomButton.class);
    view2131689816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_ReceiveReview(p0);
      }
    });
    target.circleGuageView = Utils.findRequiredViewAsType(source, R.id.circleGuageView, "field 'circleGuageView'", CircleGuageView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.circleGuageEndView = Utils.findRequiredView(source, R.id.circleGuageEndView, "field 'circleGuageEndView'");
    target.writeCountText = Utils.findRequiredViewAsType(source, R.id.writeCountText, "field 'writeCountText'", TextView.class);
    target.commentCountText = Utils.findRequiredViewAsType(source, R.id.commentCountText, "field 'commentCountText'", TextView.class);
    // The field writeBonuxCountText and the id writeBonusCountText are spelled differently, so
    // renaming either one means changing this line to match.
    target.writeBonuxCountText = Utils.findRequiredViewAsType(source, R.id.writeBonusCountText, "field 'writeBonuxCountText'", TextView.class);
    target.writeBonusHeartIcon = Utils.findRequiredViewAsType(source, R.id.writeBonusHeartIcon, "field 'writeBonusHeartIcon'", ImageView.class);
    target.writeReceiveBonusButtonLayout = Utils.findRequiredViewAsType(source, R.id.writeReceiveBonusButtonLayout, "field 'writeReceiveBonusButtonLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.writeBonusButton, "field 'writeBonusButton' and method 'onClick_WriteBonusButton'");
    target.writeBonusButton = Utils.castView(view, R.id.writeBonusButton, "field 'writeBonusButton'", ImageView.class);
    view2131689804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_WriteBonusButton(p0);
      }
    });
    target.writeBonusButtonText = Utils.findRequiredViewAsType(source, R.id.writeBonusButtonText, "field 'writeBonusButtonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.writeReceiveButton, "field 'writeReceiveButton' and method 'onClick_WriteReceiveButton'");
    target.writeReceiveButton = Utils.castView(view, R.id.writeReceiveButton, "field 'writeReceiveButton'", ImageView.class);
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_WriteReceiveButton(p0);
      }
    });
    target.writeReceiveButtonIcon = Utils.findRequiredViewAsType(source, R.id.writeReceiveButtonIcon, "field 'writeReceiveButtonIcon'", ImageView.class);
    target.writeReceiveButtonCircle = Utils.findRequiredViewAsType(source, R.id.writeReceiveButtonCircle, "field 'writeReceiveButtonCircle'", ImageView.class);
    target.writeReceiveButtonText = Utils.findRequiredViewAsType(source, R.id.writeReceiveButtonText, "field 'writeReceiveButtonText'", TextView.class);
    // eventButton only has a handler and no field on the activity. The view is kept here solely so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.eventButton, "method 'onClick_EventButton'");
    view2131689834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_EventButton(p0);
      }
    });

    // The strings are read once, from the source view's context, when binding runs. They stay as
    // resolved at that moment until the activity is bound again.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.format_compensation = res.getString(R.string.format_compensation);
    target.format_compensation_complete = res.getString(R.string.format_compensation_complete);
    target.message_compensation_complete = res.getString(R.string.message_compensation_complete);
    target.format_ad_compensation_complete = res.getString(R.string.format_ad_compensation_complete);
    target.format_ad_extra_compensation_complete = res.getString(R.string.format_ad_extra_compensation_complete);
    target.format_line_compensation_complete = res.getString(R.string.format_line_compensation_complete);
    target.label_now_take = res.getString(R.string.label_now_take);
    target.message_ad_able_limit = res.getString(R.string.message_ad_able_limit);
    target.message_permission_agree = res.getString(R.string.message_permission_agree);
    target.message_recommendation_compensation_complete = res.getString(R.string.message_recommendation_compensation_complete);
    target.format_recommendation_compensation_complete = res.getString(R.string.format_recommendation_compensation_complete);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartBoxActivity target = this.target;
    // target is copied first and then nulled, so a repeated unbind sees null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the activity. The string fields set in the constructor are left
    // as they are.
    target.guageLayout = null;
    target.playButton = null;
    target.receiveButton = null;
    target.adViewCountText = null;
    target.adMaxButton = null;
    target.adMaxIcon = null;
    target.likeCountText = null;
    target.likeBonusCountText = null;
    target.likeBonusButton = null;
    target.likeBonusIcon = null;
    target.likeRefundLayoutBar = null;
    target.rcmListLayout = null;
    target.rewardListLayout = null;
    target.reviewLayout = null;
    target.reviewGotoButton = null;
    target.receiveReviewButton = null;
    target.circleGuageView = null;
    target.circleGuageEndView = null;
    target.writeCountText = null;
    target.commentCountText = null;
    target.writeBonuxCountText = null;
    target.writeBonusHeartIcon = null;
    target.writeReceiveBonusButtonLayout = null;
    target.writeBonusButton = null;
    target.writeBonusButtonText = null;
    target.writeReceiveButton = null;
    target.writeReceiveButtonIcon = null;
    target.writeReceiveButtonCircle = null;
    target.writeReceiveButtonText = null;

    // Each of the nine remembered views has its listener removed and its reference dropped. Those
    // anonymous listeners capture the activity, so this cuts the link from the view back to the
    // activity.
    view2131689823.setOnClickListener(null);
    view2131689823 = null;
    view2131689824.setOnClickListener(null);
    view2131689824 = null;
    view2131689821.setOnClickListener(null);
    view2131689821 = null;
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689815.setOnClickListener(null);
    view2131689815 = null;
    view2131689816.setOnClickListener(null);
    view2131689816 = null;
    view2131689804.setOnClickListener(null);
    view2131689804 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;
  }
}
