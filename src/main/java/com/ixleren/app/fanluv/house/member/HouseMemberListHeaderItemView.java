/*
 * Fills the header row above the member list with three labels chosen by a period type. Bound
 * string resources supply all the text. setData(RankInfo) maps a null info to period 0 with empty
 * dates, and otherwise forwards the info's period type and its start and end strings. Period 0
 * clears the period label, while periods 1 to 3 show it only after both date strings parse as
 * yyyy-MM-dd HH:mm:ss.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.RankInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import junit.framework.Assert;

public class HouseMemberListHeaderItemView {

    @BindString(R.string.label_accm_type_1)
    String label_accm_type_1;
    @BindString(R.string.label_accm_type_2)
    String label_accm_type_2;
    @BindString(R.string.label_accm_type_3)
    String label_accm_type_3;
    @BindString(R.string.label_accm_type_4)
    String label_accm_type_4;

    @BindString(R.string.label_prev_period)
    String label_prev_period;

    @BindString(R.string.label_rank_hour_100)
    String label_rank_hour_100;
    @BindString(R.string.label_rank_day_100)
    String label_rank_day_100;
    @BindString(R.string.label_rank_week_100)
    String label_rank_week_100;
    @BindString(R.string.label_rank_accm_100)
    String label_rank_accm_100;

    @BindView(R.id.bottomLine)
    LinearLayout bottomLine;

    @BindView(R.id.rank100)
    TextView rank100;
    @BindView(R.id.rankPeriod)
    TextView rankPeriod;
    @BindView(R.id.rankSummary)
    TextView rankSummary;

    View view;
    private Context context;

    /**
     * The header's divider is hidden here once and is never shown again by this class.
     */
    HouseMemberListHeaderItemView(View v) {
        ButterKnife.bind(this, v);
        view = v;
        context = view.getContext();

        bottomLine.setVisibility(View.GONE);
    }

    /**
     * The adapter passes null, so in that list the header always shows the period 0 labels.
     */
    public void setData(RankInfo rankInfo) {
        if (rankInfo == null) {
            setData(0, "", "");
        } else {
            setData(rankInfo.getPeriodType(), rankInfo.getStartDt(), rankInfo.getEndDt());
        }
    }

    /**
     * Periods 1, 2 and 3 pick the hour, day and week titles; 0 and any other value fall back to
     * the accumulated title.
     */
    public void setData(int periodType, String startDt, String endDt) {

        if (periodType == 1) {
            rank100.setText(label_rank_hour_100);
        } else if (periodType == 2) {
            rank100.setText(label_rank_day_100);
        } else if (periodType == 3) {
            rank100.setText(label_rank_week_100);
        } else {
            rank100.setText(label_rank_accm_100);
        }


        if (periodType == 0) {
            rankPeriod.setText("");
        } else {
            // Parsing serves only as a check, and the parsed dates are not displayed. If either
            // string fails, the stack trace is printed and rankPeriod keeps its previous text, but
            // the summary below is still set.
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                formatter.parse(startDt);
                formatter.parse(endDt);

                if (periodType == 1) {
                    new SimpleDateFormat("MM/dd HH");
                } else if (periodType == 2) {
                    new SimpleDateFormat("MM/dd");
                } else if (periodType == 3) {
                    new SimpleDateFormat("MM/dd");
                }

                // The text shown is the fixed previous-period label whatever the dates are.
                rankPeriod.setText(label_prev_period);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only 0 to 3 are accepted here. Any other period type fails the assertion with an
        // AssertionFailedError after the title has already been set.
        if (periodType == 0) {
            rankSummary.setText(label_accm_type_1);
        } else if (periodType == 1) {
            rankSummary.setText(label_accm_type_2);
        } else if (periodType == 2) {
            rankSummary.setText(label_accm_type_3);
        } else if (periodType == 3) {
            rankSummary.setText(label_accm_type_4);
        } else {
            Assert.assertTrue(false);
        }
    }
}
