package com.ixleren.app.fanluv.house;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;

/**
 * Explains the nickname colours of a house: the user's own nickname is drawn once per rank step,
 * in the colour RankUtil gives it in the house header, beside the step's text.
 */
public class HouseNickinfoActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.nicknameStaff) TextView nicknameStaff;
    @BindView(R.id.nicknameRank10) TextView nicknameRank10;
    @BindView(R.id.nicknameRank30) TextView nicknameRank30;
    @BindView(R.id.nicknameRank100) TextView nicknameRank100;
    @BindView(R.id.nicknameNone) TextView nicknameNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_nickinfo);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // Rank percents are in tenths of a percent, as RankUtil reads them: 100 is the top 10%.
        setNickname(nicknameStaff, 0, RankType.Staff);
        setNickname(nicknameRank10, 100, RankType.User);
        setNickname(nicknameRank30, 300, RankType.User);
        setNickname(nicknameRank100, 1000, RankType.User);
        setNickname(nicknameNone, 0, RankType.User);
    }

    private void setNickname(TextView view, int rankPercent, RankType rankType) {
        view.setText(UserData.getInstance().getUserInfo().getNickname());
        RankUtil.loadNickname(this, view, rankPercent, rankType);
    }
}
