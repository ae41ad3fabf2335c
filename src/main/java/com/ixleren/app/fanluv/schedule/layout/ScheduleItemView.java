/*
 * Holds the views of one schedule row, which ButterKnife finds under the given root view when the
 * object is constructed. setData fills only the icon and the subject, both looked up from the
 * schedule's type, and leaves the time, nickname, comment count and activity name fields as they
 * are.
 */
package com.ixleren.app.fanluv.schedule.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.Schedule;

public class ScheduleItemView {

  @BindView(R.id.ampm1) TextView ampm1;
  @BindView(R.id.ampm2) TextView ampm2;
  @BindView(R.id.subject) TextView subject;
  @BindView(R.id.icon) ImageView icon;
  @BindView(R.id.nickname) TextView nickname;
  @BindView(R.id.commentCount) TextView commentCount;
  @BindView(R.id.starActivityName) TextView starActivityName;

  private View view;


  public View getView() {
    return view;
  }

  public ScheduleItemView(View view) {
    this.view = view;
    // The annotated fields stay null until this bind runs, so setData works only on an instance
    // built through this constructor.
    ButterKnife.bind(this, view);
  }

  public void setData(Schedule schedule) {
    icon.setImageResource(Schedule.getScheduleLargeIcon(schedule.getType()));
    subject.setText(Schedule.getScheduleName(schedule.getType()));
  }
}
