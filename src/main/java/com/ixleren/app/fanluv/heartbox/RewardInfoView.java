/*
 * Drives one inflated row for a single RewardInfo entry, showing its title and heart count. It
 * picks colors, icons and the button action from the entry's completeYn. Binding happens in the
 * constructor, so the view must hold all five ids plus the title string resource. setRewardInfo
 * stores the entry and repaints the row, and complete marks it done and repaints. Taps on
 * receiveButton reach the RewardListener as a receive call while completeYn is "n", and as a
 * delete call otherwise.
 */
package com.ixleren.app.fanluv.heartbox;

import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.RewardInfo;

public class RewardInfoView {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.barLayout) FrameLayout barLayout;
    @BindView(R.id.receiveButton) ImageView receiveButton;
    @BindView(R.id.stateIcon) ImageView stateIcon;
    @BindView(R.id.countText) TextView countText;

    /**
     * The localized text shown instead of the raw title when the entry's title is exactly the key
     * string "title_write_bonus_compensate".
     */
    @BindString(R.string.title_write_bonus_compensate) String title_write_bonus_compensate;

    private View view;
    private RewardInfo info;
    private RewardListener listener;


    public RewardInfoView(View view, RewardListener listener) {
        ButterKnife.bind(this, view);
        this.view = view;
        this.listener = listener;
    }


    /**
     * Returns null until setRewardInfo has been called.
     */
    public RewardInfo getRewardInfo() {
        return info;
    }

    /**
     *  보상 정보 한개 셋팅
     * @param info
     */
    public void setRewardInfo(RewardInfo info) {
        this.info = info;
        setUI();
    }

    private void setUI() {

        // The title must be non-null. Only an exact match with the key is replaced by the resource
        // text; any other title is shown as is.
        String titleText = info.getTitle();
        if(titleText.equals("title_write_bonus_compensate")) {
            title.setText(title_write_bonus_compensate);
        } else {
            title.setText(titleText);
        }
        // The heart count is shown in decimal, so a count of 30 displays as "30".
        countText.setText(Integer.toString(info.getHeartCount()));

        // Only the exact lowercase "n" counts as not yet received. Every other non-null value
        // takes the completed branch.
        if(info.getCompleteYn().equals("n")) {
            title.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_3d3d3d, null));
            countText.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_f3e3e3, null));
            receiveButton.setImageResource(R.drawable.ic_circle_red);
            stateIcon.setImageResource(R.drawable.ic_archive_48_n);
            barLayout.setBackgroundResource(R.drawable.progress_bg_light_pink);

            // 수령 버튼(수령전)
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick_Reward_Receive(info);
                }
            });
        } else {
            countText.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_80ffffff, null));
            title.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_bbbbbb, null));
            receiveButton.setImageResource(R.drawable.ic_circle_dark_gray);
            stateIcon.setImageResource(R.drawable.ic_delete_white_48);
            barLayout.setBackgroundResource(R.drawable.progress_bg_gray);

            // 삭제 버튼(수령후)
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick_Reward_Delete(info);
                }
            });
        }
    }

    public void complete() {
        // Changes the shared RewardInfo object itself. After the repaint, the title and count stay
        // the same and only the state styling and click action change.
        info.setCompleteYn("y");
        setUI();
    }


    public View getView() {
        return view;
    }
}
