/*
 * Shows the user's hearts on a bound view: five heart icons, a numeric count and a countdown. The
 * constructor binds the annotated fields through ButterKnife. After that, setCount and
 * setRemainSeconds can be called in any order to refresh the display.
 */
package com.ixleren.app.fanluv.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.util.NumberUtil;

public class MyHeartController {
    @BindView(R.id.heartCount) TextView heartCountText;
    @BindView(R.id.remainTimeLayout) View remainTimeLayout;
    @BindView(R.id.remainTimeText) TextView remainTimeText;
    @BindView(R.id.heart1Image) ImageView heart1;
    @BindView(R.id.heart2Image) ImageView heart2;
    @BindView(R.id.heart3Image) ImageView heart3;
    @BindView(R.id.heart4Image) ImageView heart4;
    @BindView(R.id.heart5Image) ImageView heart5;

    public MyHeartController(Context context, View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * All five icons are reset to empty first, so a lower count clears icons that an earlier call
     * filled. Icon n is then filled when count exceeds n-1: count 3 fills heart1 to heart3 and
     * leaves heart4 and heart5 empty.
     */
    public void setCount(int count) {
        heart1.setImageResource(R.drawable.ic_my_heart_empty);
        heart2.setImageResource(R.drawable.ic_my_heart_empty);
        heart3.setImageResource(R.drawable.ic_my_heart_empty);
        heart4.setImageResource(R.drawable.ic_my_heart_empty);
        heart5.setImageResource(R.drawable.ic_my_heart_empty);

        if ( 0 < count) heart1.setImageResource(R.drawable.ic_my_heart_1);
        if ( 1 < count) heart2.setImageResource(R.drawable.ic_my_heart_2);
        if ( 2 < count) heart3.setImageResource(R.drawable.ic_my_heart_3);
        if ( 3 < count) heart4.setImageResource(R.drawable.ic_my_heart_4);
        if ( 4 < count) heart5.setImageResource(R.drawable.ic_my_heart_5);

        // At five or more the countdown is hidden, which matches MyHeartManager no longer
        // refilling once the count reaches five.
        if ( 5 <= count) {
            remainTimeLayout.setVisibility(View.GONE);
        }
        else {
            remainTimeLayout.setVisibility(View.VISIBLE);
        }
        String str = NumberUtil.toString(count);
        heartCountText.setText(str);
    }

    public void setRemainSeconds(long remainSeconds) {
        // Seconds are split into zero-padded minutes and seconds: 754 gives "12:34". Minutes are
        // not capped, so 3600 shows "60:00".
        String min = String.format("%02d", remainSeconds / 60);
        String sec = String.format("%02d", remainSeconds % 60);
        String str = min + ":" + sec;
        remainTimeText.setText(str);
    }
}
