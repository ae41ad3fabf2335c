/*
 * Manages a year panel with twelve month circles, year up and down controls, and a year label.
 * Each control and circle forwards its click to the MonthViewListener, with month indexes 0 to 11,
 * and setMonth highlights the circle whose index equals the current month. showAnimation and
 * hideAnimation slide the panel in from above and back out, while hide removes it at once. The
 * listener is read on each click, so setListener must come before any tap.
 */
package com.ixleren.app.fanluv.schedule;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.CalendarMonth;
import com.ixleren.app.fanluv.util.ColorUtil;

public class MonthSelectView {

    @BindView(R.id.monthText) TextView monthText;

    private MonthViewListener listener;

    private FrameLayout view;
    /**
     * Index i holds the circle for month i, with index 0 for month1; setMonth relies on this
     * order.
     */
    private MonthSelectView.MonthCircleView[] circles = new MonthSelectView.MonthCircleView[12];

    public MonthSelectView(View view) {
        this.view = (FrameLayout)view;
        ButterKnife.bind(this, view);

        // The ids are listed in month order, so an array position matches the zero-based month
        // given to setMonth and sent to MonthView_onClick_Month.
        int[] ids = {R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5, R.id.month6, R.id.month7, R.id.month8, R.id.month9, R.id.month10, R.id.month11, R.id.month12};
        for( int i=0 ; i<ids.length ; i++ ) {
            circles[i] = new MonthCircleView(view.findViewById(ids[i]));
        }
    }

    public void setListener(MonthViewListener listener) {
        this.listener = listener;
    }

    public int getHeight() {
        return this.view.getHeight();
    }

    public void setMonth(CalendarMonth curMonth) {
        // Only the year goes into monthText; the month is shown by which circle is highlighted.
        monthText.setText(String.format("%d", curMonth.getYear()));
        int month = curMonth.getMonth();
        for ( int i=0 ; i<circles.length ; i++) {
            // For getMonth 0 to 11, exactly one circle is highlighted. For getMonth 2, the month3
            // circle gets circle_gray_90 and color_99ced4, and the other eleven get
            // thmb_circle_gray_90 and color_bbbbbb. A value outside 0 to 11 leaves every circle
            // plain.
            if( i == month ) {
                circles[i].imageView.setImageResource(R.drawable.circle_gray_90);
                circles[i].textView.setTextColor(ColorUtil.getColor(view.getContext(), R.color.color_99ced4));
            }
            else {
                circles[i].imageView.setImageResource(R.drawable.thmb_circle_gray_90);
                circles[i].textView.setTextColor(ColorUtil.getColor(view.getContext(), R.color.color_bbbbbb));
            }
        }
    }

    @OnClick(R.id.monthUp)
    public void onClick_MonthUp(View v) {
        // The year change is only requested from the listener; this view's label and circles
        // change only when setMonth is called again.
        listener.MonthView_onClick_Next_Year();
    }

    @OnClick(R.id.monthDown)
    public void onClick_MonthDown(View v) {
        listener.MonthView_onClick_Prev_Year();
    }

    @OnClick(R.id.month1)
    public void onClick_Month1(View v) {
        // Each month handler passes its circle's index, which is one less than the number in its
        // name.
        listener.MonthView_onClick_Month(0);
    }

    @OnClick(R.id.month2)
    public void onClick_Month2(View v) {
        listener.MonthView_onClick_Month(1);
    }

    @OnClick(R.id.month3)
    public void onClick_Month3(View v) {
        listener.MonthView_onClick_Month(2);
    }

    @OnClick(R.id.month4)
    public void onClick_Month4(View v) {
        listener.MonthView_onClick_Month(3);
    }

    @OnClick(R.id.month5)
    public void onClick_Month5(View v) {
        listener.MonthView_onClick_Month(4);
    }

    @OnClick(R.id.month6)
    public void onClick_Month6(View v) {
        listener.MonthView_onClick_Month(5);
    }

    @OnClick(R.id.month7)
    public void onClick_Month7(View v) {
        listener.MonthView_onClick_Month(6);
    }

    @OnClick(R.id.month8)
    public void onClick_Month8(View v) {
        listener.MonthView_onClick_Month(7);
    }

    @OnClick(R.id.month9)
    public void onClick_Month9(View v) {
        listener.MonthView_onClick_Month(8);
    }

    @OnClick(R.id.month10)
    public void onClick_Month10(View v) {
        listener.MonthView_onClick_Month(9);
    }

    @OnClick(R.id.month11)
    public void onClick_Month11(View v) {
        listener.MonthView_onClick_Month(10);
    }

    @OnClick(R.id.month12)
    public void onClick_Month12(View v) {
        listener.MonthView_onClick_Month(11);
    }

    public void showAnimation() {
        // The panel is made visible before animating so the slide is drawn. It starts one own
        // height above its place (fromY -1.0 relative to self) and comes to rest after 300 ms.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        ani.setDuration(300);
        view.startAnimation(ani);
    }

    public void hideAnimation() {
        // Moves from rest to one own height upward over 300 ms. Visibility becomes GONE only in
        // onAnimationEnd, so the panel still takes layout space during the slide.
        TranslateAnimation ani = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        ani.setDuration(300);
        ani.setFillEnabled(false);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(ani);
    }

    public void hide() {
        // Hides at once, with no animation.
        view.setVisibility(View.GONE);
    }

    /**
     * Holds the textView and imageView children of one month circle, found by id inside that
     * circle's view, so the same two ids can repeat across all twelve circles.
     */
    class MonthCircleView {
        TextView textView;
        ImageView imageView;
        MonthCircleView(View view) {
            textView = (TextView) view.findViewById(R.id.textView);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }
    }
}
