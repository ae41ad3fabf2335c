/*
 * Shows like counts and stamp badges for one Letter inside an existing layout. The constructor
 * binds the stamp views from root. setLetter then fills both count labels and picks which stamps
 * to show from the letter's best and base like counts, its type and its expired flag. setLetter
 * hides stampCount2 and every stamp first, so calling it again with another letter leaves no stale
 * badge visible.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.library.util.NumberUtil;

public class LetterStampView {
    // -------------------------------------------------------------------------------
    @BindView(R.id.stampCount1) TextView stampCount1;
    @BindView(R.id.stampCount2)    TextView      stampCount2;
    @BindView(R.id.stamp01)     ImageView     stamp01;
    @BindView(R.id.stamp02)     ImageView     stamp02;
    @BindView(R.id.stamp03)     ImageView     stamp03;
    @BindView(R.id.stampBest)   ImageView     stampBest;
    @BindView(R.id.stampExpired)ImageView     stampExpired;
    // -------------------------------------------------------------------------------
    public LetterStampView(Context context, View root) {
        // ButterKnife finds LetterStampView_ViewBinding by class name and fills the annotated
        // fields from root; the returned unbinder is not kept.
        ButterKnife.bind(this, root);
    }

    // -------------------------------------------------------------------------------------------------------
    public void setLetter(Letter lt) {
        int bs = lt.getBestLikeCount();
        int lk = lt.getBaseLikeCount();
        // -----------------------------------------------------------------------------
        stampCount1.setText(NumberUtil.toString(lk));
        stampCount2.setText(NumberUtil.toString(lk));
        // -----------------------------------------------------------------------------
        stampCount2.setVisibility(View.INVISIBLE);
        stamp01    .setVisibility(View.INVISIBLE);
        stamp02    .setVisibility(View.INVISIBLE);
        stamp03    .setVisibility(View.INVISIBLE);
        stampExpired.setVisibility(View.INVISIBLE);
        stampBest  .setVisibility(View.INVISIBLE);
        // -----------------------------------------------------------------------------
        float rt = (float) bs / lk * 100;
        // -----------------------------------------------------------------------------
        // up to 25% shows no stamp; higher ratios show one of three stamp levels
        if(rt <= 25) {}
        else if(rt <= 50) {
            stampCount2.setVisibility(View.VISIBLE);
            stamp01    .setVisibility(View.VISIBLE);
        }else if(rt <= 75) {
            stampCount2.setVisibility(View.VISIBLE);
            stamp02    .setVisibility(View.VISIBLE);
        }else{
            stampCount2.setVisibility(View.VISIBLE);
            stamp03    .setVisibility(View.VISIBLE);
        }
        // -----------------------------------------------------------------------------
        if ( lt.getLetterType() == 3  ){
            stampExpired.setVisibility(View.INVISIBLE);
            stampBest.setVisibility(View.VISIBLE);
        }else {
            if (lt.getExpired().equals("y")) {
                stampExpired.setVisibility(View.VISIBLE);
                stampBest.setVisibility(View.INVISIBLE);
            } else {
                stampExpired.setVisibility(View.INVISIBLE);
                if (lk <= bs) {
                    stampBest.setVisibility(View.VISIBLE);
                } else {
                    stampBest.setVisibility(View.INVISIBLE);
                }
            }
        }
        // -----------------------------------------------------------------------------
    }
    // -------------------------------------------------------------------------------------------------------

}
