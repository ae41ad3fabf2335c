/*
 * Fills one notification row: it colours the background by type and read state, loads the round
 * profile image, builds an HTML message from a string template chosen by notify type, and forwards
 * taps to a NotifyListener. The constructor binds the row's views and strings, and setData is then
 * called for each item; setListener must run before a tap reaches the click handler. The static
 * getBackgroundColor uses the same type set as the click handler: types 10, 12 and 13 always get
 * the viewed colour and are never forwarded.
 */
package com.ixleren.app.fanluv.notify;

import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.service.NotifyInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.CustomTextView;

/**
 * Notify 목록 아이템 화면
 */
public class NotifyListItemView {
    /**
     * UI
     */
    @BindView (R.id.subject)
    CustomTextView subject;
    @BindView (R.id.mainImage)
    ImageView mainImage;
    @BindView (R.id.line1)
    LinearLayout line1;
    @BindView (R.id.background)
    LinearLayout background;

    /**
     * 객체
     */
    private View view;
    /**
     * Starts null and is set only through setListener; the click handler calls it with no null
     * check.
     */
    private NotifyListener listener = null;

    /**
     * Each template is filled by position with String.format in setData, so its placeholders must
     * match the argument count and order used there; html_notify_drop, for example, takes six
     * values.
     */
    @BindString(R.string.html_notify_type_1)
    String html_notify_type_1;
    @BindString(R.string.html_notify_type_2)
    String html_notify_type_2;
    @BindString(R.string.html_notify_type_3)
    String html_notify_type_3;
    @BindString(R.string.html_notify_delete_board)
    String html_notify_delete_board;
    @BindString(R.string.html_notify_revoke_board)
    String html_notify_revoke_board;
    @BindString(R.string.html_notify_drop_forever)
    String html_notify_drop_forever;
    @BindString(R.string.html_notify_drop)
    String html_notify_drop;
    @BindString(R.string.html_notify_revoke_drop)
    String html_notify_revoke_drop;
    @BindString(R.string.label_drop_period_3day)
    String label_drop_period_3day;
    @BindString(R.string.label_drop_period_week)
    String label_drop_period_week;
    @BindString(R.string.label_drop_period_month)
    String label_drop_period_month;

    NotifyListItemView(View view) {
        // Fills every @BindView and @BindString field from this row before anything reads them.
        // The view is kept for its resources, its context and the click listener.
        ButterKnife.bind( this, view );
        this.view = view;
    }

    /**
     * 리스너 설정
     */
    void setListener(NotifyListener listener) {
        this.listener = listener;
    }


    /**
     * Returns a colour resource id, not a colour value; setData resolves it with
     * ResourcesCompat.getColor. Type 10 returns color_ffffff whatever viewYn holds, while a type 1
     * row whose viewYn is not exactly "y" returns color_e4edee.
     */
    public static int getBackgroundColor(final NotifyInfo info) {
        int color = R.color.color_e4edee;
        if (info.getNotifyType()==10
            ||
            info.getNotifyType()==12
            ||
            info.getNotifyType()==13
                ||
            info.getViewYn().equals("y")) {
            color = R.color.color_ffffff;
        }
        return color;
    }

    void setData(final NotifyInfo info) {
        int backgroundColor = NotifyListItemView.getBackgroundColor(info);
        int notifyType = info.getNotifyType();

        //배경 색
        Resources resources = view.getResources();
        background.setBackgroundColor(ResourcesCompat.getColor(resources, backgroundColor, null));

        // 프로필 사진
        PhotoUtil.loadCircle(view.getContext(), mainImage, info.getMainImage());

        // 스페이스 타입에 맞는 활동명 얻기
        String starActivityName = info.getStarActivityName();
        // The raw activity name is rewritten for the entry's space type, and the result fills the
        // first placeholder of every template below.
        starActivityName = SpaceType.getStarActivityName(starActivityName, info.getSpaceType());

        if (notifyType == 1) {
            // Elapsed seconds are turned into display text by NumberFormat and always fill the
            // last placeholder.
            String messageHtml = String.format(html_notify_type_1, starActivityName, NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 2){
            String messageHtml = String.format(html_notify_type_2, starActivityName, info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 3){
            String messageHtml = String.format(html_notify_type_3, starActivityName, info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 4){
            // Letter types 4 and 14 reuse the type-2 template, and types 5 and 15 reuse the type-3
            // template, with the same three arguments.
            String messageHtml = String.format(html_notify_type_2, starActivityName, info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 5){
            String messageHtml = String.format(html_notify_type_3, starActivityName, info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 14){
            String messageHtml = String.format(html_notify_type_2, starActivityName, info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 15){
            String messageHtml = String.format(html_notify_type_3, starActivityName, info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if (notifyType == 10) {
            //게시물 삭제 알림
            String messageHtml = String.format(html_notify_delete_board, starActivityName, info.getToNickname(), info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if(notifyType == 11){
            // The moderation templates for types 10 to 13 take the receiving user's nickname
            // before the sender's. The type-2 and type-3 templates take only the sender.
            String messageHtml = String.format(html_notify_revoke_board, starActivityName, info.getToNickname(), info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        } else if (notifyType == 12) {
            //활동 정지시 해당 유저에게 가는 메세지
            //Value1: 3: month, 2:week, 1:3day 4: 강제탈퇴, Value2: 활동정지사유
            if (info.getValue1().equals("4")) {
                //강제 퇴장 처리
                String reason = info.getValue2();
                String messageHtml = String.format(html_notify_drop_forever, starActivityName, info.getToNickname(), info.getFromNickname(), reason,NumberFormat.toStringFromSeconds(info.getElapsed()));
                subject.setText(Html.fromHtml(messageHtml));
            } else {
                // Any value1 other than "4" must parse as an integer, or parseInt throws
                // NumberFormatException. A number outside 1 to 3 leaves period empty, so the
                // template gets an empty string in that slot.
                int result = Integer.parseInt(info.getValue1());
                String period = "";
                if (result == 1) {
                    period = label_drop_period_3day;
                } else if (result == 2) {
                    period = label_drop_period_week;
                } else if (result == 3) {
                    period = label_drop_period_month;
                }
                String reason = info.getValue2();
                // Argument order is activity name, receiver, sender, period, reason, elapsed.
                // html_notify_drop_forever above uses the same order without the period.
                String messageHtml = String.format(html_notify_drop, starActivityName, info.getToNickname(), info.getFromNickname(), period, reason,NumberFormat.toStringFromSeconds(info.getElapsed()));
                subject.setText(Html.fromHtml(messageHtml));
            }
        } else if (notifyType == 13) {
            //활동정지 해제시 해당 유저에게 가는 메세지
            String messageHtml = String.format(html_notify_revoke_drop, starActivityName, info.getToNickname(), info.getFromNickname(), NumberFormat.toStringFromSeconds(info.getElapsed()));
            subject.setText(Html.fromHtml(messageHtml));
        }

        // View 클릭 - 삭제/활동정지 관련 알림 외에는 리스너 호출
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the type from the info captured when this row was last bound, so a
                // recycled row acts on its newest data.
                int notifyType = info.getNotifyType();
                if (notifyType != 10 && notifyType != 12 && notifyType != 13) {
                    listener.onClick_Notify(info);
                }


            }
        });
    }
}
