/*
 * Drives a screen where the signed-in user collects hearts from several sources: a write/comment
 * gauge with an extra bonus, a review event, a like bonus, rewarded video views, an offerwall, and
 * lists of recommendation and reward items. Server actions share one path: a handler builds a
 * request carrying the user ID, shows network progress, enqueues a Retrofit call, and on code 0
 * usually stores returned state, mostly the heart total, in the UserData singleton before
 * redrawing the affected section from that state; a nonzero code shows a dialog instead. The
 * write-bonus section works from the writeBonusInfo field and cached counters, while the ad, like
 * and review sections read UserData directly each time they are redrawn. A rewarded video needs
 * three steps in order: a begin call that stores adNum, playback, then an end call fired from the
 * video listener.
 */
package com.ixleren.app.fanluv.heartbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentLayoutHelper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.OkDialog;
import com.ixleren.app.fanluv.common.ani.BounceInterpolator;
import com.ixleren.app.fanluv.common.ani.SimpleAnimation;
import com.ixleren.app.fanluv.heartbox.animation.CircleGuageView;
import com.ixleren.app.fanluv.service.BeginAdViewEventRequest;
import com.ixleren.app.fanluv.service.BeginAdViewEventResponse;
import com.ixleren.app.fanluv.service.DeleteRcmBonusRequest;
import com.ixleren.app.fanluv.service.DeleteRcmBonusResponse;
import com.ixleren.app.fanluv.service.DeleteRewardRequest;
import com.ixleren.app.fanluv.service.DeleteRewardResponse;
import com.ixleren.app.fanluv.service.EndAdViewEventRequest;
import com.ixleren.app.fanluv.service.EndAdViewEventResponse;
import com.ixleren.app.fanluv.service.EnterReviewEventRequest;
import com.ixleren.app.fanluv.service.EnterReviewEventResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.OfferwallAdPopCornEndRequest;
import com.ixleren.app.fanluv.service.OfferwallAdPopCornEndResponse;
import com.ixleren.app.fanluv.service.RcmInfo;
import com.ixleren.app.fanluv.service.ReceiveAdEventBonusRequest;
import com.ixleren.app.fanluv.service.ReceiveAdEventBonusResponse;
import com.ixleren.app.fanluv.service.ReceiveAdEventRequest;
import com.ixleren.app.fanluv.service.ReceiveAdEventResponse;
import com.ixleren.app.fanluv.service.ReceiveLikeBonusRequest;
import com.ixleren.app.fanluv.service.ReceiveLikeBonusResponse;
import com.ixleren.app.fanluv.service.ReceiveRcmBonusRequest;
import com.ixleren.app.fanluv.service.ReceiveRcmBonusResponse;
import com.ixleren.app.fanluv.service.ReceiveReviewEventRequest;
import com.ixleren.app.fanluv.service.ReceiveReviewEventResponse;
import com.ixleren.app.fanluv.service.ReceiveRewardRequest;
import com.ixleren.app.fanluv.service.ReceiveRewardResponse;
import com.ixleren.app.fanluv.service.ReceiveWriteBonusRequest;
import com.ixleren.app.fanluv.service.ReceiveWriteBonusResponse;
import com.ixleren.app.fanluv.service.ReceiveWriteExtraBonusRequest;
import com.ixleren.app.fanluv.service.ReceiveWriteExtraBonusResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.RewardInfo;
import com.ixleren.app.fanluv.service.UserAdEvent;
import com.ixleren.app.fanluv.service.UserLikeBonus;
import com.ixleren.app.fanluv.service.UserLogin;
import com.ixleren.app.fanluv.service.WriteBonusInfo;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.igaworks.IgawCommon;
import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.style.ApStyleManager;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements RcmListener and RewardListener so that every row view created in initRcmLayout and
 * initRewardLayout can call back into the onClick_Rcm_* and onClick_Reward_* handlers at the
 * bottom, passing the row's own info object.
 */
public class HeartBoxActivity extends BaseActivity implements RcmListener, RewardListener {
    /**
     * Process-wide video player instance; vungleDefaultListener is registered on it in onCreate
     * and removed in onDestroy, so the singleton stops calling into this activity once it is
     * destroyed.
     */
    final VunglePub vunglePub = VunglePub.getInstance();

    /**
     * Format strings are filled through String.format: format_compensation takes
     * writeReceiveBonusCount, and the *_complete formats take the number of hearts just granted.
     */
    @BindString(R.string.format_compensation_complete) String format_compensation_complete;
    @BindString(R.string.format_compensation) String format_compensation;
    @BindString(R.string.format_recommendation_compensation_complete) String format_recommendation_compensation_complete;
    @BindString(R.string.format_ad_compensation_complete) String format_ad_compensation_complete;
    @BindString(R.string.format_ad_extra_compensation_complete) String format_ad_extra_compensation_complete;
    @BindString(R.string.format_line_compensation_complete) String format_line_compensation_complete;

    @BindString(R.string.message_compensation_complete) String message_compensation_complete;
    @BindString(R.string.message_recommendation_compensation_complete) String message_recommendation_compensation_complete;
    @BindString(R.string.message_ad_able_limit) String message_ad_able_limit;
    @BindString(R.string.message_permission_agree) String message_permission_agree;

    /**
     * Used as the receiveButton caption; resetAdEventInfo appends the pending heart count in
     * parentheses when it is nonzero.
     */
    @BindString(R.string.label_now_take) String label_now_take;

    @BindView(R.id.writeBonusButtonText) TextView writeBonusButtonText;
    @BindView(R.id.writeReceiveBonusButtonLayout) FrameLayout writeReceiveBonusButtonLayout;
    @BindView(R.id.writeBonusButton) ImageView writeBonusButton;
    @BindView(R.id.writeReceiveButtonText) TextView writeReceiveButtonText;
    @BindView(R.id.writeReceiveButton) ImageView writeReceiveButton;
    @BindView(R.id.writeCountText) TextView writeCountText;
    @BindView(R.id.commentCountText) TextView commentCountText;
    /**
     * Despite its name, this text counts up to writeReceiveBonusCount (the hearts ready to
     * collect), not writeBonusCount.
     */
    @BindView(R.id.writeBonusCountText) TextView writeBonuxCountText;
    @BindView(R.id.writeBonusHeartIcon) ImageView writeBonusHeartIcon;
    @BindView(R.id.writeReceiveButtonIcon) ImageView writeReceiveButtonIcon;
    @BindView(R.id.writeReceiveButtonCircle) ImageView writeReceiveButtonCircle;
    /**
     * Circular gauge whose angle runs from 0 up to its maxValue(); initWriteBonusLayout maps a
     * combined count of 10 onto that full value.
     */
    @BindView(R.id.circleGuageView) CircleGuageView circleGuageView;
    /**
     * Completion overlay that stays at alpha 0 until the gauge animation ends with
     * writeBonusComplete set.
     */
    @BindView(R.id.circleGuageEndView) View circleGuageEndView;

    @BindView(R.id.reviewLayout) CardView reviewLayout;
    @BindView(R.id.reviewGotoButton) CustomButton reviewGotoButton;
    @BindView(R.id.receiveReviewButton) CustomButton receiveReviewButton;

    @BindView(R.id.likeBonusCountText) TextView likeBonusCountText;
    @BindView(R.id.likeRefundLayoutBar) FrameLayout likeRefundLayoutBar;
    @BindView(R.id.likeCountText) TextView likeCountText;
    @BindView(R.id.likeBonusButton) ImageView likeBonusButton;
    @BindView(R.id.likeBonusIcon) ImageView likeBonusIcon;

    @BindView(R.id.adViewCount) TextView adViewCountText;
    @BindView(R.id.receiveButton) CustomButton receiveButton;
    @BindView(R.id.playButton) CustomButton playButton;

    /**
     * Bar whose width percent is set to viewCount / 10 by resetAdEventInfo through setGuage.
     */
    @BindView(R.id.guageLayout) FrameLayout guageLayout;
    @BindView(R.id.adMaxButton) ImageView adMaxButton;
    @BindView(R.id.adMaxIcon) ImageView adMaxIcon;

    @BindView(R.id.rcmListLayout) LinearLayout rcmListLayout;
    @BindView(R.id.rewardListLayout) LinearLayout rewardListLayout;

    /**
     * Server-issued number of the ad view in progress; -1 means none. requestBeginAdEvent sets it
     * before playback and requestEndAdEvent consumes it and puts it back to -1.
     */
    private int adNum = -1;

    /**
     * The info lists arrive through the intent or saved bundle; the parallel view lists get one
     * wrapper per inflated row so later lookups by rcm user ID or createDt can find that row.
     */
    private ArrayList<RcmInfo> rcmInfos;
    private ArrayList<RcmInfoView> rcmInfoViews = new ArrayList<>();
    private ArrayList<RewardInfo> rewardInfos;
    private ArrayList<RewardInfoView> rewardInfoViews = new ArrayList<>();
    /**
     * Must be non-null before initWriteBonusLayout runs; requestWriteReceiveBonus replaces it with
     * the server's copy after a successful collect.
     */
    private WriteBonusInfo writeBonusInfo;

    /**
     * Cached copies of writeBonusInfo values, refreshed at the start of each initWriteBonusLayout
     * and read later by the gauge animation callbacks and by the confirm dialog's message.
     */
    private int writeBonusCount = 0;
    private int commentBonusCount = 0;
    private int writeReceiveBonusCount = 0;
    private boolean writeBonusComplete = false;


    @Override
    protected void onRestoreFromIntent(Intent intent) {
        // Keys read here match the ones written in onSaveToBundle and read in onRestoreFromBundle,
        // so either source fills the same three fields; a missing extra leaves its field null and
        // the init methods called from onCreate then throw NullPointerException.
        super.onRestoreFromIntent( intent );

        Logger.d( "@@@@ HeartBoxActivity.onRestoreFromIntent" );
        rcmInfos = intent.getParcelableArrayListExtra( "rcm_info_list" );
        rewardInfos = intent.getParcelableArrayListExtra( "reward_info_list" );
        writeBonusInfo = intent.getParcelableExtra( "key_write_bonus_info" );
    }

    @Override
    protected void onRestoreFromBundle( Bundle bundle ) {
        super.onRestoreFromBundle( bundle );

        Logger.d( "@@@@ HeartBoxActivity.onRestoreFromBundle" );
        // Mirrors onSaveToBundle key for key so a recreated activity rebuilds the same lists and
        // write-bonus state.
        rcmInfos = bundle.getParcelableArrayList( "rcm_info_list" );
        rewardInfos = bundle.getParcelableArrayList( "reward_info_list" );
        writeBonusInfo = bundle.getParcelable( "key_write_bonus_info" );
    }

    @Override
    protected void onSaveToBundle( Bundle bundle ) {
        super.onSaveToBundle( bundle );

        Logger.d( "@@@@ HeartBoxActivity.onSaveToBundle" );
        // Saves the current writeBonusInfo, which may already be the copy returned by
        // requestWriteReceiveBonus, so a recreated screen shows the latest server state rather
        // than the one from the intent.
        bundle.putParcelableArrayList( "rcm_info_list", rcmInfos );
        bundle.putParcelableArrayList( "reward_info_list", rewardInfos );
        bundle.putParcelable( "key_write_bonus_info", writeBonusInfo );
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_heartbox);
        // Binding must precede every use of the @BindView and @BindString fields; each init call
        // below reads them.
        ButterKnife.bind(this);

        // The listener is registered before playability is checked so later changes reported
        // through onAdPlayableChanged reach playButton.
        vunglePub.setEventListeners( vungleDefaultListener );
        if (vunglePub.isAdPlayable()) playButton.setEnabled( true );
        else playButton.setEnabled(false);
        playButton.setEnabled( false );

        // Each section is drawn from data available at creation: the ad and like sections from
        // UserData, the review section from the UserLogin in UserData, and the lists and gauge
        // from the restored fields.
        resetAdEventInfo();
        resetLikeBonusInfo();
        initRcmLayout();
        initReviewLayout();
        initRewardLayout();
        initWriteBonusLayout();
    }

    /**
     * Called at creation and again after each successful write-bonus request, so it resets every
     * counter text to 0 and replays the gauge fill from zero each time, with the final state
     * derived only from writeBonusInfo.
     */
    private void initWriteBonusLayout()
    {
        // 값 초기화
        writeBonusCount = writeBonusInfo.getWriteCount();
        commentBonusCount = writeBonusInfo.getCommentCount();
        writeReceiveBonusCount = writeBonusInfo.getIncomeHeart();
        // Only the exact string "y" counts as complete; any other value leaves the bonus open, and
        // a null completeYn would throw here.
        writeBonusComplete = writeBonusInfo.getCompleteYn().equals( "y" );

        // 게이지
        circleGuageEndView.setVisibility( View.VISIBLE );
        // Kept visible at alpha 0 rather than hidden, so guageEndAni only has to raise alpha; a
        // repeat call also undoes the fade left by an earlier run.
        circleGuageEndView.setAlpha( 0f );              // 완료 점선 숨김
        // Texts start at 0 because the gauge animation below counts each of them up to its target
        // value.
        writeCountText.setText( "0" );
        commentCountText.setText( "0" );
        writeBonuxCountText.setText( "0" );

        // 원형 게이지 완료시 버튼 활성화 상태 설정
        if( writeBonusComplete ) {
            setEnableWriteBonusButton( false );
        }
        else {
            // The extra bonus opens only when writes plus comments equal exactly 10, e.g. 6 writes
            // and 4 comments; 9 or 11 leave the button disabled, and a completed bonus keeps it
            // disabled whatever the counts are.
            if( writeBonusCount + commentBonusCount == 10 ) {
                setEnableWriteBonusButton( true );
            } else {
                setEnableWriteBonusButton( false );
            }
        }

        // 보상 받기 버튼 활성화 상태 설정
        if(writeReceiveBonusCount > 0) {
            // The collect button is enabled as soon as any heart is waiting, independent of the
            // gauge and of writeBonusComplete.
            setEnableWriteReceiveButton( true );
        } else {
            setEnableWriteReceiveButton( false );
        }

        // 원형 게이지 초기화 애니메이션
        int count = writeBonusCount + commentBonusCount;
        // Target angle is maxValue/10 per counted item, computed in float and truncated: with a
        // maxValue of 360 and 4 items it is 36 * 4 = 144; counts above 10 give an angle beyond
        // maxValue.
        int maxValue = circleGuageView.maxValue();
        final int targetAngle = (int)( (1.0f * maxValue / 10.0f) * count );
        // Second-stage animation, started only when the bonus is complete: fades the completion
        // overlay from alpha 0 to 1 in step with time, then starts the repeating heart bounce if
        // hearts are waiting, or stops any running bounce otherwise.
        final Animation guageEndAni = new SimpleAnimation() {
            @Override
            protected void apply(float interpolatedTime) {
                float alpha = 1.0f * interpolatedTime;

                circleGuageEndView.setAlpha( alpha );
            }

            @Override
            protected void end() {
                if( writeReceiveBonusCount > 0 ) {
                    startBounceAnimation( writeBonusHeartIcon, true );
                } else {
                    writeBonusHeartIcon.clearAnimation();
                }
            }
        };
        // Main one-second animation that scales the gauge angle and all three counters by the
        // interpolated time and truncates to int, e.g. writeBonusCount 7 shows 3 halfway through
        // and 7 at the end.
        Animation ani = new SimpleAnimation() {
            @Override
            protected void apply(float interpolatedTime) {
                int angle = (int)(targetAngle * interpolatedTime);
                float alpha = (float)(1.0 * Math.pow(interpolatedTime, 4) );

                circleGuageView.setAngle( angle );
                int count = (int)(writeBonusCount * interpolatedTime);
                writeCountText.setText( Integer.toString( count ) );
                count = (int)(commentBonusCount * interpolatedTime);
                commentCountText.setText( Integer.toString( count ) );
                count = (int)(writeReceiveBonusCount * interpolatedTime);
                writeBonuxCountText.setText( Integer.toString( count ) );
            }

            @Override
            protected void end() {
                // Both branches decide on the heart bounce only after the gauge has finished; a
                // completed bonus first plays the 500 ms overlay fade and lets its end() make that
                // decision.
                if( writeBonusComplete ) {
                    guageEndAni.setDuration( 500 );
                    circleGuageEndView.startAnimation( guageEndAni );
                } else {
                    if( writeReceiveBonusCount > 0 ) {
                        startBounceAnimation( writeBonusHeartIcon, true );
                    } else {
                        writeBonusHeartIcon.clearAnimation();
                    }
                }
            }
        };
        ani.setDuration( 1000 );
        circleGuageView.startAnimation( ani );
    }

    /**
     * With repeat set, the looping bounce resource is loaded instead of the single one;
     * setInterpolator replaces any interpolator declared in the resource, so the bounce shape
     * comes from BounceInterpolator.
     */
    private void startBounceAnimation(View view, boolean repeat)
    {
        int resId = R.anim.bounce;
        if( repeat ) {
            resId = R.anim.bounce_repeat;
        }
        Animation myAnim = AnimationUtils.loadAnimation(this, resId);

        // Use custom animation interpolator to achieve the bounce effect
        BounceInterpolator interpolator = new BounceInterpolator(0.2, 20.0);
        myAnim.setInterpolator(interpolator);

        // Animate the button
        view.startAnimation(myAnim);
    }

    /**
     * Changes the enabled state and all three drawables together, so the button's look matches
     * whether a click will reach onClick_WriteReceiveButton.
     */
    private void setEnableWriteReceiveButton(boolean enable)
    {
        writeReceiveButton.setEnabled( enable );

        if( enable ) {
            writeReceiveButtonCircle.setImageResource( R.drawable.ic_circle_red );
            writeReceiveButtonIcon.setImageResource( R.drawable.ic_archive_48_n );
            writeReceiveButton.setImageResource( R.drawable.btn_event );

        } else {
            writeReceiveButtonCircle.setImageResource( R.drawable.ic_circle_dark_gray );
            writeReceiveButtonIcon.setImageResource( R.drawable.ic_archive_48_d );
            writeReceiveButton.setImageResource( R.drawable.btn_event_gray );
        }
    }

    /**
     * Same pairing for the extra-bonus button: enabled state and gray or colored background change
     * together.
     */
    private void setEnableWriteBonusButton(boolean enable)
    {
        writeBonusButton.setEnabled( enable );

        if( enable ) {
            writeBonusButton.setImageResource( R.drawable.bg_move_in );
        } else {
            writeBonusButton.setImageResource( R.drawable.bg_move_in_gray );
        }
    }

    /**
     * Adds one inflated rcm_item row per RcmInfo in list order, each wrapped in an RcmInfoView
     * that reports its clicks back to this activity; inflating with a null parent means the row
     * receives default layout params from addView.
     */
    private void initRcmLayout()
    {
        rcmListLayout.removeAllViews();
        for( int i = 0 ; i < rcmInfos.size(); ++i) {
            RcmInfo info = rcmInfos.get( i );
            View view = getLayoutInflater().inflate( R.layout.rcm_item, null);
            RcmInfoView infoView = new RcmInfoView( view, this );
            infoView.setData( info );
            rcmInfoViews.add( infoView);
            rcmListLayout.addView( view );
        }
    }

    /**
     * Builds the reward rows the same way, one RewardInfoView per RewardInfo, kept in
     * rewardInfoViews for completeRewardInfo and deleteRewardInfo.
     */
    private void initRewardLayout()
    {
        rewardListLayout.removeAllViews();
        for( int i = 0 ; i < rewardInfos.size(); ++i) {
            RewardInfo info = rewardInfos.get( i );
            View view = getLayoutInflater().inflate( R.layout.reward_item, null);
            RewardInfoView infoView = new RewardInfoView( view, this );
            infoView.setRewardInfo( info );
            rewardInfoViews.add( infoView);
            rewardListLayout.addView( view );
        }
    }

    /**
     * Three outcomes from two flags: joined and rewarded hides the card; joined but not rewarded
     * shows only the receive button; not joined shows only the button that enters the event. Only
     * the exact string "y" counts, and a null flag would throw.
     */
    private void initReviewLayout()
    {
        UserLogin ul = UserData.getInstance().getUserLogin();
        String reviewEventYn = ul.getReviewEventYn();
        String reviewCompleteYn = ul.getReviewCompleteYn();
        if( reviewEventYn.equals( "y" ) ) {
            // 리뷰 보상 이벤트 참여함
            if( reviewCompleteYn.equals("y") ) {
                // 보상도 완료함
                reviewLayout.setVisibility( View.GONE );

            } else {
                reviewLayout.setVisibility( View.VISIBLE );
                reviewGotoButton.setVisibility(View.GONE);
                receiveReviewButton.setVisibility(View.VISIBLE);
            }
        } else {
            // 리뷰보상이벤트 참여안함
            reviewLayout.setVisibility( View.VISIBLE );
            reviewGotoButton.setVisibility(View.VISIBLE);
            receiveReviewButton.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation showing the number of hearts waiting; only the positive choice sends
     * requestWriteReceiveBonus, and the negative choice does nothing.
     */
    @OnClick(R.id.writeReceiveButton)
    void onClick_WriteReceiveButton(View view) {
        ConfirmDialog dialog = new ConfirmDialog( this );
        dialog.setMessage( String.format( format_compensation, writeReceiveBonusCount ) );
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestWriteReceiveBonus();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    /**
     * No confirmation here; the button can only be clicked while setEnableWriteBonusButton has
     * left it enabled, which needs an unfinished bonus with exactly 10 items.
     */
    @OnClick(R.id.writeBonusButton)
    void onClick_WriteBonusButton(View view)
    {
        Logger.d( "@@@@@ onClick_WriteBonusButton.." );
        requestWriteExtraBonus();
    }

    /**
     * Claims the extra bonus for the day given by writeBonusInfo's ymd. The response is not used
     * to refresh writeBonusInfo; the flag is set locally instead, and the dialog reports a fixed 5
     * hearts.
     */
    private void requestWriteExtraBonus()
    {
        ReceiveWriteExtraBonusRequest req = new ReceiveWriteExtraBonusRequest();
        String userId = UserData.getInstance().getUserId();
        req.setUserId( userId );
        req.setYmd( writeBonusInfo.getYmd() );
        Call<ReceiveWriteExtraBonusResponse> call = HttpService.api.receiveWriteExtraBonus( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveWriteExtraBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveWriteExtraBonusResponse> call, Response<ReceiveWriteExtraBonusResponse> response) {
                ReceiveWriteExtraBonusResponse res = response.body();
                // A null body, e.g. from a non-2xx HTTP reply, is only logged; progress is hidden
                // here because the early return skips the shared hide at the end.
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    // The flag must be set before initWriteBonusLayout so the redraw disables the
                    // bonus button and plays the completion fade.
                    writeBonusInfo.setCompleteYn( "y" );
                    initWriteBonusLayout();
                    UserData ud = UserData.getInstance();
                    ud.setUserHeart(res.getUserHeart());
                    OkDialog ok = new OkDialog(HeartBoxActivity.this);
                    ok.setMessage(String.format(format_compensation_complete, 5));
                    ok.show();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveWriteExtraBonusResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Collects the hearts waiting from writing, then adopts the server's returned writeBonusInfo
     * wholesale, so the counts, pending hearts and completion flag shown afterwards all come from
     * the server.
     */
    private void requestWriteReceiveBonus()
    {
        String userId = UserData.getInstance().getUserId();
        ReceiveWriteBonusRequest req = new ReceiveWriteBonusRequest();
        req.setUserId( userId );
        Call<ReceiveWriteBonusResponse> call = HttpService.api.receiveWriteBonus( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveWriteBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveWriteBonusResponse> call, Response<ReceiveWriteBonusResponse> response) {
                ReceiveWriteBonusResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    UserData ud = UserData.getInstance();
                    ud.setUserHeart(res.getUserHeart());
                    writeBonusInfo = res.getWriteBonusInfo();
                    initWriteBonusLayout();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveWriteBonusResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Entering the review event goes through the server first; the store page opens only when that
     * call succeeds.
     */
    @OnClick(R.id.reviewGotoButton)
    void onClick_ReviewGoto(View view) {
        requestEnterReviewEvent();
    }

    /**
     * On success marks the event joined both in the in-memory UserLogin and in private
     * preferences, opens a store page in an external viewer, and schedules a redraw of the review
     * card.
     */
    private void requestEnterReviewEvent()
    {
        EnterReviewEventRequest req = new EnterReviewEventRequest();
        String userId = UserData.getInstance().getUserId();
        req.setUserId( userId );
        Call<EnterReviewEventResponse> call = HttpService.api.enterReviewEvent( req );
        showNetworkProgress();
        call.enqueue(new Callback<EnterReviewEventResponse>() {
            @Override
            public void onResponse(Call<EnterReviewEventResponse> call, Response<EnterReviewEventResponse> response) {
                EnterReviewEventResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    // Must be set before the delayed initReviewLayout, which reads this flag to
                    // swap the goto button for the receive button.
                    UserData.getInstance().getUserLogin().setReviewEventYn( "y" );

                    SharedPreferences preferences = getSharedPreferences( "Fanluv", Context.MODE_PRIVATE );
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString( "Fanluv_Review_Event", "y" );
                    // commit() writes synchronously and returns only after the value is stored.
                    editor.commit();

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    Uri u = Uri.parse("https://play.google.com/store/apps/details?id=com.ixleren.app.fanluv");
                    i.setData(u);
                    startActivity(i);

                    // Runs 10 seconds (1000 * 10 ms) later on the thread that created the Handler,
                    // which is the callback thread, so the card switches to its receive state
                    // while the user is on the opened page or after returning.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initReviewLayout();
                        }
                    }, 1000 * 10);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<EnterReviewEventResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @OnClick(R.id.receiveReviewButton)
    void onClick_ReceiveReview(View view) {
        requestReceiveReview();
    }

    /**
     * Claims the review reward; on success sets the completion flag and heart total before
     * initReviewLayout, which then hides the whole card.
     */
    private void requestReceiveReview()
    {
        ReceiveReviewEventRequest req = new ReceiveReviewEventRequest();
        String userId = UserData.getInstance().getUserId();
        req.setUserId( userId );
        Call<ReceiveReviewEventResponse> call = HttpService.api.receiveReviewEvent( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveReviewEventResponse>() {
            @Override
            public void onResponse(Call<ReceiveReviewEventResponse> call, Response<ReceiveReviewEventResponse> response) {
                ReceiveReviewEventResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    showDialog( message_compensation_complete );
                    UserData.getInstance().getUserLogin().setReviewCompleteYn( "y" );
                    UserData.getInstance().setUserHeart( res.getUserHeart() );
                    initReviewLayout();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveReviewEventResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Linear search by rcm user ID using equals; only the first matching row is marked complete.
     * The ID comes from the server response, not from the clicked item.
     */
    private void completeRcmInfo(String rcmUserId)
    {
        for( RcmInfoView v : rcmInfoViews ) {
            if( v.getData().getRcmUserId().equals( rcmUserId ) ) {
                v.complete();
                break;
            }
        }
    }

    /**
     * Removes the first matching row's view from the list layout; rcmInfos is not changed.
     */
    private void deleteRcmInfo(String rcmUserId)
    {
        for( RcmInfoView v : rcmInfoViews ) {
            if( v.getData().getRcmUserId().equals( rcmUserId ) ) {
                View view = v.getView();
                rcmListLayout.removeView( view );
                break;
            }
        }
    }

    /**
     * Compares createDt as plain ints and, unlike the rcm lookup, does not stop early, so every
     * row sharing that createDt is marked complete.
     */
    private void completeRewardInfo(int createDt)
    {
        for( RewardInfoView v : rewardInfoViews ) {
            if( v.getRewardInfo().getCreateDt() == createDt ) {
                v.complete();
            }
        }
    }

    /**
     * Removes every row whose createDt matches, again without stopping at the first.
     */
    private void deleteRewardInfo(int createDt)
    {
        for( RewardInfoView v : rewardInfoViews ) {
            if( v.getRewardInfo().getCreateDt() == createDt ) {
                View view = v.getView();
                rewardListLayout.removeView( view );
            }
        }
    }

    /**
     * Mutates the view's percent layout info in place; the change is applied only by the
     * requestLayout below. widthPercent is a fraction, so 0.3 gives 30% of the parent width, and
     * the cast needs the view to sit inside a PercentFrameLayout.
     */
    private void setGuage(FrameLayout guageLayout, float ratio)
    {
        PercentFrameLayout.LayoutParams params
                = (PercentFrameLayout.LayoutParams) guageLayout.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
        info.widthPercent = ratio;
        guageLayout.requestLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close, menu);
        return true;
    }

    /**
     * Close finishes the activity; the home button is consumed without navigating; any other item
     * goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch( id ) {
            case R.id.action_close:
                finish();
                return true;

            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Playability may have changed while the activity was paused, so the play button is recomputed
     * here; startSession is paired with endSession in onPause.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        if (vunglePub.isAdPlayable()) playButton.setEnabled( true );
        else playButton.setEnabled(false);
        IgawCommon.startSession( this );
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        IgawCommon.endSession();
    }

    /**
     * The listener is removed before super.onDestroy so the long-lived VunglePub instance drops
     * its reference to this activity.
     */
    @Override
    protected void onDestroy()
    {
        vunglePub.removeEventListeners( vungleDefaultListener );
        super.onDestroy();
    }

    /**
     * Clicking play does not start the video directly; requestBeginAdEvent must succeed first and
     * then calls playAd.
     */
    @OnClick(R.id.playButton)
    void onView_PlayAd(View view)
    {
        requestBeginAdEvent();
    }

    /**
     * Builds a fresh config for each play: incentivized with sound, and the back button is not
     * enabled immediately, so the view runs its course before the user can leave.
     */
    private void playAd()
    {
        AdConfig overrideConfig = new AdConfig();
        overrideConfig.setIncentivized( true );
        overrideConfig.setSoundEnabled( true );
        overrideConfig.setBackButtonImmediatelyEnabled( false  );
        vunglePub.playAd( overrideConfig );
    }

    @OnClick(R.id.receiveButton)
    void onView_ReceiveEvent(View view) {
        requestReceiveAdEvent();
    }

    /**
     * Reachable only while resetAdEventInfo has enabled the button, which happens when viewCount
     * is exactly 10.
     */
    @OnClick(R.id.adMaxButton)
    void onClick_AdMaxButton(View view)
    {
        requestReceiveAdEventBonus();
    }

    /**
     * The offerwall is opened only with GET_ACCOUNTS granted; otherwise the permission is
     * requested under PERMISSION_GET_ACCOUNTS, and onRequestPermissionsResult opens the wall once
     * the user grants it.
     */
    @OnClick(R.id.eventButton)
    void onClick_EventButton(View view)
    {
        //권한 허가 여부 확인
        int permissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.GET_ACCOUNTS);

        //권한 미 허가일 경우
        if(permissionResult != PackageManager.PERMISSION_GRANTED)
        {
            //권한이 없는 상태입니다.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.GET_ACCOUNTS))
            {

            }
            //권한 요청을 한다.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.GET_ACCOUNTS},  PERMISSION_GET_ACCOUNTS);
        }
        else {
            //권한이 있는 상태입니다.
            openOfferWall();
        }
    }

    /**
     * Theme colors and the user ID are set before the wall opens so it uses them; the close
     * listener registered afterwards triggers requestAdpopCornEnd to sync the heart total from the
     * server.
     */
    private void openOfferWall()
    {
        // IGA Adpopcorn 오퍼월 오픈
        ApStyleManager.setThemeColor( 0xfffd7979 );
        ApStyleManager.setTextThemeColor( 0xff3d3d3d );
        ApStyleManager.setRewardThemeColor( 0xfffd7979 );
        ApStyleManager.setRewardCheckThemeColor( 0xff76c1c9 );
        ApStyleManager.setOfferwallTitleColor( 0xffffffff );

        String userId = UserData.getInstance().getUserId();
        IgawCommon.setUserId( userId );

        IgawAdpopcorn.openOfferWall( this );
        IgawAdpopcorn.setEventListener( this, new IAdPOPcornEventListener() {
            @Override
            public void OnClosedOfferWallPage() {
                Logger.d("IgawAdpopcorn OnClosedOfferWallPage");
                // 오퍼월 페이지를 닫을 때 호출됩니다.
                requestAdpopCornEnd();
            }
        });
    }

    /**
     * Sends the close notice and stores only the returned heart total; no section of this screen
     * is redrawn here.
     */
    private void requestAdpopCornEnd()
    {
        String userId = UserData.getInstance().getUserId();
        OfferwallAdPopCornEndRequest req = new OfferwallAdPopCornEndRequest();
        req.setUserId( userId );
        Call<OfferwallAdPopCornEndResponse> call = HttpService.api.offerwallAdPopCornEnd( req );
        showNetworkProgress();
        call.enqueue(new Callback<OfferwallAdPopCornEndResponse>() {
            @Override
            public void onResponse(Call<OfferwallAdPopCornEndResponse> call, Response<OfferwallAdPopCornEndResponse> response) {
                OfferwallAdPopCornEndResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );

                    UserData ud = UserData.getInstance();
                    ud.setUserHeart( res.getUserHeart() );
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<OfferwallAdPopCornEndResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }


    /**
     * Captures the pending heart count before sending, because resetAdEventInfo after success
     * reads the new state; with 3 hearts waiting the dialog reports 3 even though the button then
     * resets.
     */
    private void requestReceiveAdEvent()
    {
        Logger.d( "requestRecieve" );
        final UserData ud = UserData.getInstance();
        ReceiveAdEventRequest req = new ReceiveAdEventRequest();
        req.setUserId( ud.getUserInfo().getUserId() );
        final int count = ud.getUserAdEvent().getHeartCount();
        Call<ReceiveAdEventResponse> call = HttpService.api.receiveAdEvent( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveAdEventResponse>() {
            @Override
            public void onResponse(Call<ReceiveAdEventResponse> call, Response<ReceiveAdEventResponse> response) {
                ReceiveAdEventResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    // junit's assertTrue throws AssertionFailedError when isValid() is false, so
                    // no state below is stored for such a response.
                    Assert.assertTrue( res.isValid() );
                    ud.setUserAdEvent( res.getUserAdEvent() );
                    ud.setUserHeart( res.getUserHeart() );
                    // Redraw comes after both UserData updates because resetAdEventInfo reads
                    // UserAdEvent from UserData.
                    resetAdEventInfo();

                    String message = String.format( format_ad_compensation_complete, count );
                    showDialog( message );
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveAdEventResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Claims the bonus for reaching the ad view limit; the dialog always reports the fixed point
     * value of 5 rather than a number from the response.
     */
    private void requestReceiveAdEventBonus()
    {
        final UserData ud = UserData.getInstance();
        ReceiveAdEventBonusRequest req = new ReceiveAdEventBonusRequest();
        req.setUserId( ud.getUserInfo().getUserId() );
        ud.getUserAdEvent().getViewCount();
        final int point = 5;
        Call<ReceiveAdEventBonusResponse> call = HttpService.api.receiveAdEventBonus( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveAdEventBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveAdEventBonusResponse> call, Response<ReceiveAdEventBonusResponse> response) {
                ReceiveAdEventBonusResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    Assert.assertTrue( res.isValid() );
                    ud.setUserAdEvent( res.getUserAdEvent() );
                    ud.setUserHeart( res.getUserHeart() );
                    resetAdEventInfo();

                    String message = String.format( format_ad_extra_compensation_complete, point );
                    showDialog( message );
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveAdEventBonusResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Does nothing unless a begin call left a valid adNum.
     */
    private void requestEndAdEvent()
    {
        if (adNum >= 0) {
            final UserData ud = UserData.getInstance();
            EndAdViewEventRequest req = new EndAdViewEventRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setAdNum(adNum);
            // adNum is cleared before the call goes out, so a second onAdEnd for the same video
            // does not send another end request for it.
            adNum = -1;

            Call<EndAdViewEventResponse> call = HttpService.api.endAdViewEvent(req);
            showNetworkProgress();
            call.enqueue(new Callback<EndAdViewEventResponse>() {
                @Override
                public void onResponse(Call<EndAdViewEventResponse> call, Response<EndAdViewEventResponse> response) {
                    EndAdViewEventResponse res = response.body();
                    if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                    int code = res.getCode();
                    if( code != 0 ) {
                        String message = Result.getMessage( code );
                        Logger.e( Result.getMessage(code) );
                        showDialog( message );
                    } else {
                        Assert.assertTrue( res.isValid() );
                        UserData ud = UserData.getInstance();

                        // Only the ad event state is updated; the heart total is not returned here
                        // and is collected later through requestReceiveAdEvent.
                        ud.setUserAdEvent( res.getUserAdEvent() );
                        resetAdEventInfo();
                    }

                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<EndAdViewEventResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * One bonus per full 10 likes, by integer division: 27 likes give 2, and 9 give 0, which
     * disables the button and switches the icon, text color and bar to their gray variants.
     */
    private void resetLikeBonusInfo()
    {
        UserData ud = UserData.getInstance();
        UserLikeBonus likeBonus = ud.getUserLikeBonus();
        int likeCount = likeBonus.getLikeCount();
        int count = likeCount / 10;
        likeCountText.setText( Integer.toString( likeBonus.getLikeCount() ) );
        likeBonusCountText.setText( Integer.toString( count ) );

        if( count == 0 ) {
            likeBonusButton.setEnabled( false );
            likeBonusButton.setImageResource( R.drawable.ic_circle_light_gray );
            likeBonusIcon.setImageResource( R.drawable.ic_archive_48_d );
            likeBonusCountText.setTextColor( ResourcesCompat.getColor( getResources(), R.color.color_ffffff, null ) );
            likeRefundLayoutBar.setBackgroundResource( R.drawable.progress_bg_gray );
        } else {
            likeBonusButton.setEnabled( true );
            likeBonusButton.setImageResource( R.drawable.ic_circle_red );
            likeBonusIcon.setImageResource( R.drawable.ic_archive_48_n );
            likeBonusCountText.setTextColor( ResourcesCompat.getColor( getResources(), R.color.color_fba1a1, null ) );
            likeRefundLayoutBar.setBackgroundResource( R.drawable.progress_bg_pink );
        }
    }

    @OnClick(R.id.likeBonusButton)
    void onClick_LikeBonus(View view)
    {
        requestLikeBonus();
    }

    /**
     * Computes the bonus count from the like count before the request, because after success
     * resetLikeBonusInfo reads the updated like bonus; 34 likes report 3 in the dialog.
     */
    private void requestLikeBonus()
    {
        Logger.d("requestLikeBonus");
        final UserData ud = UserData.getInstance();
        UserLikeBonus likeBonus = ud.getUserLikeBonus();
        int likeCount = likeBonus.getLikeCount();
        final int count = likeCount / 10;

        ReceiveLikeBonusRequest req = new ReceiveLikeBonusRequest();
        req.setUserId( ud.getUserInfo().getUserId() );

        Call<ReceiveLikeBonusResponse> call = HttpService.api.receiveLikeBonus( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveLikeBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveLikeBonusResponse> call, Response<ReceiveLikeBonusResponse> response) {
                ReceiveLikeBonusResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    ud.setUserLikeBonus( res.getUserLikeBonus() );
                    ud.setUserHeart( res.getUserHeart() );

                    // The message is built from the earlier count before the reset redraws the
                    // section with the server's new values.
                    String message = String.format( format_line_compensation_complete, count );
                    resetLikeBonusInfo();
                    showDialog( message );
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveLikeBonusResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Redraws the ad section from UserData: a nonzero heart count enables receiveButton with the
     * count appended, e.g. label plus "(3)"; viewCount exactly 10 enables the max button; the bar
     * width is viewCount / 10, so 4 views give 0.4.
     */
    private void resetAdEventInfo()
    {
        UserData ud = UserData.getInstance();
        UserAdEvent userAdEvent = ud.getUserAdEvent();
        if( userAdEvent.getHeartCount() != 0 ) {
            receiveButton.setText( label_now_take + "(" + Integer.toString(userAdEvent.getHeartCount()) + ")");
            receiveButton.setEnabled( true );
        } else {
            receiveButton.setText( label_now_take );
            receiveButton.setEnabled( false );
        }

        if( userAdEvent.getViewCount() == 10 ) {
            adMaxButton.setImageResource( R.drawable.ic_circle_red );
            adMaxButton.setEnabled( true );
            adMaxIcon.setImageResource( R.drawable.ic_heart_outline_white_48 );
        } else {
            adMaxButton.setImageResource( R.drawable.ic_circle_light_gray );
            adMaxButton.setEnabled( false );
            adMaxIcon.setImageResource( R.drawable.ic_heart_outline_white_48_d );
        }

        adViewCountText.setText( Integer.toString(userAdEvent.getViewCount()) );
        float ratio = userAdEvent.getViewCount() / 10.0f;
        setGuage( guageLayout, ratio );
    }

    /**
     * On success adNum is stored before playAd, because the end request fired after the video
     * needs it; code 1011 gets its own limit message instead of Result's text.
     */
    private void requestBeginAdEvent()
    {
        final UserData ud = UserData.getInstance();
        BeginAdViewEventRequest req = new BeginAdViewEventRequest();
        req.setUserId( ud.getUserInfo().getUserId() );
        Call<BeginAdViewEventResponse> call = HttpService.api.beginAdViewEvent( req );
        showNetworkProgress();
        call.enqueue(new Callback<BeginAdViewEventResponse>() {
            @Override
            public void onResponse(Call<BeginAdViewEventResponse> call, Response<BeginAdViewEventResponse> response) {
                BeginAdViewEventResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    if( code == 1011 ) {
                        showDialog( message_ad_able_limit );
                    } else {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog( message );
                    }
                } else {
                    Logger.d( res.toString() );
                    // Overwrites any adNum left by a view that never ended successfully.
                    adNum = res.getAdNum();

                    ud.setUserAdEvent( res.getUserAdEvent() );
                    resetAdEventInfo();
                    playAd();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<BeginAdViewEventResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Only onAdEnd and onAdPlayableChanged act; the other callbacks just log.
     */
    private final EventListener vungleDefaultListener = new EventListener(){
        @Override
        @Deprecated
        public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis){
            Logger.d( "Vungle onVideoView " );
        }

        @Override
        public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
            Logger.d( "Vungle onAdEnd wasSuccessfulView " + wasSuccessfulView + " wasCallToActionClicked " + wasCallToActionClicked );

            // Only a successful view ends the event on the server; an unsuccessful one leaves
            // adNum set until the next begin response replaces it.
            if( wasSuccessfulView ) {
                // Posted to the UI thread so that requestEndAdEvent's progress dialog and later
                // view updates run there, whatever thread delivers this callback.
                HeartBoxActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger.d("Vungle adNum " + adNum);
                        requestEndAdEvent();
                    }
                });
            }
        }

        @Override
        public void onAdStart() {
            Logger.d( "Vungle onAdStart " );
        }

        @Override
        public void onAdUnavailable(String reason) {
            Logger.d( "Vungle onAdUnavailable " + reason);
        }

        @Override
        public void onAdPlayableChanged(final boolean isAdPlayable) {
            Logger.d( "Vungle This is a _default eventlistener. isAdPlayable " + isAdPlayable );
            // Posted to the UI thread because it changes a view's enabled state.
            HeartBoxActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if( isAdPlayable ) {
                        playButton.setEnabled( true );
                    } else {
                        playButton.setEnabled( false );
                    }
                }
            });
        }
    };

    /**
     * Request code shared by the permission request in onClick_EventButton and the switch in
     * onRequestPermissionsResult.
     */
    private final int PERMISSION_GET_ACCOUNTS = 0;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode) {
            case PERMISSION_GET_ACCOUNTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openOfferWall();
                } else {
                    showToastLong( message_permission_agree );
                }
            }
        }

        // The base class is called after handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Claims the bonus for one recommendation row; on success stores the heart total and marks the
     * row complete using the rcm user ID echoed in the response.
     */
    @Override
    public void onClick_Rcm_Receive(RcmInfo info)
    {
        String userId = UserData.getInstance().getUserId();
        ReceiveRcmBonusRequest req = new ReceiveRcmBonusRequest();
        req.setUserId( userId );
        req.setRcmUserId( info.getRcmUserId() );
        Call<ReceiveRcmBonusResponse> call = HttpService.api.receiveRcmBonus( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveRcmBonusResponse>() {
            @Override
            public void onResponse(Call<ReceiveRcmBonusResponse> call, Response<ReceiveRcmBonusResponse> response) {
                ReceiveRcmBonusResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    showToast( message_recommendation_compensation_complete );
                    UserData.getInstance().setUserHeart( res.getUserHeart() );
                    completeRcmInfo( res.getRcmUserId() );
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveRcmBonusResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Deletes one recommendation entry on the server and removes its row only after the server
     * confirms with code 0.
     */
    @Override
    public void onClick_Rcm_Delete(RcmInfo info)
    {
        final String userId = UserData.getInstance().getUserId();
        DeleteRcmBonusRequest req = new DeleteRcmBonusRequest();
        req.setUserId( userId );
        req.setRcmUserId( info.getRcmUserId() );
        Call<DeleteRcmBonusResponse> call = HttpService.api.deleteRcmBonus( req );
        showNetworkProgress();
        call.enqueue(new Callback<DeleteRcmBonusResponse>() {
            @Override
            public void onResponse(Call<DeleteRcmBonusResponse> call, Response<DeleteRcmBonusResponse> response) {
                DeleteRcmBonusResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    deleteRcmInfo( res.getRcmUserId() );
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteRcmBonusResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * The success toast uses the heart count of the clicked info, captured as final, not a value
     * from the response, while the row lookup uses the response's createDt.
     */
    @Override
    public void onClick_Reward_Receive(final RewardInfo info)
    {
        String userId = UserData.getInstance().getUserId();
        ReceiveRewardRequest req = new ReceiveRewardRequest();
        req.setUserId( userId );
        req.setCreateDt( info.getCreateDt() );
        Call<ReceiveRewardResponse> call = HttpService.api.receiveReward( req );
        showNetworkProgress();
        call.enqueue(new Callback<ReceiveRewardResponse>() {
            @Override
            public void onResponse(Call<ReceiveRewardResponse> call, Response<ReceiveRewardResponse> response) {
                ReceiveRewardResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    showToast( String.format( format_recommendation_compensation_complete, info.getHeartCount() ) );
                    UserData.getInstance().setUserHeart( res.getUserHeart() );
                    completeRewardInfo( res.getCreateDt() );
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReceiveRewardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Deletes one reward on the server and removes every row with the returned createDt once the
     * server confirms.
     */
    @Override
    public void onClick_Reward_Delete(RewardInfo info)
    {
        final String userId = UserData.getInstance().getUserId();
        DeleteRewardRequest req = new DeleteRewardRequest();
        req.setUserId( userId );
        req.setCreateDt( info.getCreateDt() );
        Call<DeleteRewardResponse> call = HttpService.api.deleteReward( req );
        showNetworkProgress();
        call.enqueue(new Callback<DeleteRewardResponse>() {
            @Override
            public void onResponse(Call<DeleteRewardResponse> call, Response<DeleteRewardResponse> response) {
                DeleteRewardResponse res = response.body();
                if (res == null) { Logger.e( response.toString() ); hideNetworkProgress(); return; }
                int code = res.getCode();
                if( code != 0 ) {
                    String message = Result.getMessage( code );
                    Logger.e( Result.getMessage(code) );
                    showDialog( message );
                } else {
                    Logger.d( res.toString() );
                    deleteRewardInfo( res.getCreateDt() );
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteRewardResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
