/*
 * Fills the header row of a ranking list with a title, a period line and a summary chosen by
 * period type. setData(RankInfo) turns null into period 0 with empty dates and otherwise forwards
 * the info's period and dates to setData(int, String, String). Periods 1, 2 and 3 pick the hour,
 * day and week titles, and any other value picks the accumulated title. The labels are bound from
 * string resources at construction, and the divider is hidden once there.
 */
package com.ixleren.app.fanluv.member;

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
import java.util.Date;

import junit.framework.Assert;

public class MemberListHeaderItemView {
    @BindView(R.id.rank100) TextView rank100;
    @BindView(R.id.rankPeriod) TextView rankPeriod;
    @BindView(R.id.rankSummary) TextView rankSummary;
    @BindView(R.id.bottomLine) LinearLayout bottomLine;

    @BindString(R.string.label_rank_day_100) String label_rank_day_100;
    @BindString(R.string.label_rank_hour_100) String label_rank_hour_100;
    @BindString(R.string.label_rank_week_100) String label_rank_week_100;
    @BindString(R.string.label_rank_accm_100) String label_rank_accm_100;

    @BindString(R.string.label_prev_period) String label_prev_period;
    @BindString(R.string.label_accm_type_1) String label_accm_type_1;
    @BindString(R.string.label_accm_type_2) String label_accm_type_2;
    @BindString(R.string.label_accm_type_3) String label_accm_type_3;
    @BindString(R.string.label_accm_type_4) String label_accm_type_4;

    /**
     * When true, the summary always uses label_accm_type_1 whatever the period type.
     */
    boolean isRealtime = false;
    View view;
    private Context context;

    public MemberListHeaderItemView(View view) {
        ButterKnife.bind(this, view);
        this.view = view;
        this.context = view.getContext();
        // Hidden once at construction; nothing else in this class changes it.
        bottomLine.setVisibility(View.GONE);
    }

    public void setData(RankInfo rankInfo) {
        // Empty dates are safe here because period 0 skips date parsing below.
        if (rankInfo == null) {
            setData(0, "", "");
        } else {
            setData(rankInfo.getPeriodType(), rankInfo.getStartDt(), rankInfo.getEndDt());
        }

    }

    public void setData(int periodType, String startDate, String endDate) {
        if (periodType == 1) {
            rank100.setText(label_rank_hour_100);
        } else if (periodType == 2) {
            rank100.setText(label_rank_day_100);
        } else if (periodType == 3) {
            rank100.setText(label_rank_week_100);
        } else {
            rank100.setText(label_rank_accm_100);
        }

        // Period 0 clears the period line and never parses the dates.
        if (periodType == 0) {
            rankPeriod.setText("");
        } else {
            try {
                // Both dates must match "yyyy-MM-dd HH:mm:ss"; if either fails, the stack trace is
                // printed and rankPeriod keeps its previous text.
                SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date start = defaultDateFormat.parse(startDate);
                Date end = defaultDateFormat.parse(endDate);

                SimpleDateFormat format;
                if (periodType == 1) {
                    format = new SimpleDateFormat("MM/dd HH");
                } else if (periodType == 2) {
                    format = new SimpleDateFormat("MM/dd");
                } else if(periodType == 3) {
                    format = new SimpleDateFormat("MM/dd");
                }

                // Reached only when both dates parse; the line then shows the fixed
                // label_prev_period text.
                rankPeriod.setText(label_prev_period);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Periods 0 and 3 share label_accm_type_4; with isRealtime false, a period outside 0..3
        // (say 4) gets the accumulated title above but then fails this assertion.
        if (isRealtime) {
            rankSummary.setText(label_accm_type_1);
        } else if (periodType == 0) {
            rankSummary.setText(label_accm_type_4);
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
