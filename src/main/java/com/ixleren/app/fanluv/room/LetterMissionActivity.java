/*
 * Shows progress for up to five letter missions, each with a gauge bar, an icon and a percentage
 * text. The mission list comes from the intent extra or the saved bundle under the key
 * letter_mission_list, and is written back under the same key on save. initMission needs the list
 * to be non-null when onCreate runs. For each mission, the mission id picks which of the five view
 * groups to fill, and setGuage turns the progress ratio into the gauge's percent width.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentLayoutHelper;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.service.LetterMission;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;

public class LetterMissionActivity extends BaseActivity {
    private ArrayList<LetterMission> letterMissions;

    @BindView(R.id.mission1) View mission1;
    @BindView(R.id.mission2) View mission2;
    @BindView(R.id.mission3) View mission3;
    @BindView(R.id.mission4) View mission4;
    @BindView(R.id.mission5) View mission5;

    @BindView(R.id.button1) ImageView button1;
    @BindView(R.id.button2) ImageView button2;
    @BindView(R.id.button3) ImageView button3;
    @BindView(R.id.button4) ImageView button4;
    @BindView(R.id.button5) ImageView button5;

    @BindView(R.id.guage1) FrameLayout guage1;
    @BindView(R.id.guage2) FrameLayout guage2;
    @BindView(R.id.guage3) FrameLayout guage3;
    @BindView(R.id.guage4) FrameLayout guage4;
    @BindView(R.id.guage5) FrameLayout guage5;

    @BindView(R.id.text1) TextView text1;
    @BindView(R.id.text2) TextView text2;
    @BindView(R.id.text3) TextView text3;
    @BindView(R.id.text4) TextView text4;
    @BindView(R.id.text5) TextView text5;

    /**
     * Shown in place of a percentage once a mission is complete.
     */
    @BindString(R.string.message_mission_complete) String message_mission_complete;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromIntent");
        letterMissions = intent.getParcelableArrayListExtra("letter_mission_list");
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromBundle");
        letterMissions = bundle.getParcelableArrayList("letter_mission_list");
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ DefaultBaseActivity.onSaveToBundle");
        bundle.putParcelableArrayList("letter_mission_list", letterMissions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_mission);
        ButterKnife.bind(this);

        // All five mission views are made visible, whether or not the list has a mission for each
        // one.
        mission1.setVisibility(View.VISIBLE);
        mission2.setVisibility(View.VISIBLE);
        mission3.setVisibility(View.VISIBLE);
        mission4.setVisibility(View.VISIBLE);
        mission5.setVisibility(View.VISIBLE);

        initMission();
    }

    private void initMission() {
        FrameLayout guageLayout = null;
        ImageView buttonIcon = null;
        TextView textView = null;

        for (LetterMission m : letterMissions) {
            Logger.d("#### " + m.toString());

            // Letters written over letters required: 3 of 10 gives 0.3 and the text "30%". The int
            // cast truncates, so 2 of 3 shows 66%. A required count of 0 gives Infinity or NaN
            // under float division rather than an exception.
            float RATIO = (float)m.getLetterCount() / (float)m.getMissionLetterCount(); // 비율
            String textPercent = String.format("%d", (int)(100f * RATIO));
            textPercent += "%";
            int iconResource;

            // A completed mission is drawn full, with the pink icon and the completion message,
            // whatever its counts.
            if (m.getCompleteYn().equals("y")) {
                RATIO = 1.0f;
                iconResource = R.drawable.ic_mission_done_pink;
                textPercent = message_mission_complete;
            } else {
                iconResource = R.drawable.ic_mission_done_gray;
            }

            // An id outside 1 to 5 matches none of these checks. The views picked for the previous
            // mission stay selected, and on the first mission they stay null.
            if (m.getMissionId() == 1) {
                guageLayout = guage1;
                buttonIcon = button1;
                textView = text1;
            }

            if (m.getMissionId() == 2) {
                guageLayout = guage2;
                buttonIcon = button2;
                textView = text2;
            }

            if (m.getMissionId() == 3) {
                guageLayout = guage3;
                buttonIcon = button3;
                textView = text3;
            }

            if (m.getMissionId() == 4) {
                guageLayout = guage4;
                buttonIcon = button4;
                textView = text4;
            }

            if (m.getMissionId() == 5) {
                guageLayout = guage5;
                buttonIcon = button5;
                textView = text5;
            }

            buttonIcon.setImageResource(iconResource);

            setGuage(guageLayout, RATIO);
            if (textView != null) textView.setText(textPercent);
        }
    }

    private void setGuage(FrameLayout guageLayout, float ratio) {
        PercentFrameLayout.LayoutParams lp = (PercentFrameLayout.LayoutParams) guageLayout.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = lp.getPercentLayoutInfo();
        // A ratio of zero stays empty, and anything below 15% is raised to 15% so a small start
        // stays visible, e.g. 0.05 becomes 0.15. Other ratios, including values above 1, are used
        // as given.
        if (ratio == 0f) {
            info.widthPercent = 0f;
        } else if (ratio < 0.15f) {
            info.widthPercent = 0.15f;
        } else {
            info.widthPercent = ratio;
        }
        // The percent info was changed in place, so a new layout pass is requested to apply the
        // width.
        guageLayout.requestLayout();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu._default, menu);
        return true;
    }
}
