/*
 * Drives one inflated row that shows a single RcmInfo entry, switching its colors, icons and
 * button action by whether the entry is complete. The constructor binds the five child views
 * through ButterKnife, so the row layout must contain every id. setData stores the entry and
 * repaints the row, and complete marks the entry done and repaints. Taps on receiveButton go to
 * the RcmListener as a receive call while completeYn is "n", and as a delete call otherwise.
 */
package com.ixleren.app.fanluv.heartbox;

import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.RcmInfo;

public class RcmInfoView {

    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.barLayout)
    FrameLayout barLayout;
    @BindView(R.id.receiveButton)
    ImageView receiveButton;
    @BindView(R.id.stateIcon)
    ImageView stateIcon;
    @BindView(R.id.countText)
    TextView countText;

    private View view;
    private RcmInfo info;
    private RcmListener listener;


    public RcmInfoView(View view, RcmListener listener) {
        ButterKnife.bind(this, view);
        this.view = view;
        this.listener = listener;
    }


    /**
     * Returns null until setData has been called.
     */
    public RcmInfo getData() {
        return info;
    }

    /**
     *  추천 정보 한개 셋팅
     * @param info
     */
    public void setData(RcmInfo info) {
        this.info = info;
        setUI();
    }

    private void setUI() {
        // setUI needs info to be set first, and its completeYn must be non-null because equals is
        // called on it.
        nickname.setText(info.getNickname());

        // Only the exact lowercase "n" counts as not yet received. Any other value, such as "y" or
        // "N", takes the completed branch. countText is recolored here but its text is never set.
        if(info.getCompleteYn().equals("n")) {
            nickname.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_3d3d3d, null));
            countText.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_f3e3e3, null));
            receiveButton.setImageResource(R.drawable.ic_circle_red);
            stateIcon.setImageResource(R.drawable.ic_archive_48_n);
            barLayout.setBackgroundResource(R.drawable.progress_bg_light_pink);

            // 수령 버튼(수령전)
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick_Rcm_Receive(info);
                }
            });
        } else {
            countText.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_80ffffff, null));
            nickname.setTextColor(ResourcesCompat.getColor(view.getResources(), R.color.color_bbbbbb, null));
            receiveButton.setImageResource(R.drawable.ic_circle_dark_gray);
            stateIcon.setImageResource(R.drawable.ic_delete_white_48);
            barLayout.setBackgroundResource(R.drawable.progress_bg_gray);

            // 삭제 버튼(수령후)
            receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick_Rcm_Delete(info);
                }
            });
        }
    }

    public void complete() {
        // Changes the RcmInfo object itself rather than a copy, so anything else holding it sees
        // "y" too. The repaint then moves the row to the delete state.
        info.setCompleteYn("y");
        setUI();
    }


    public View getView() {
        return view;
    }
}
