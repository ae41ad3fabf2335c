/*
 * Holds the views of one inflated notice row and fills them from a NoticeItemInfo. The adapter's
 * ViewHolder creates one per row view. setData shows the notice text and its expanded state, and
 * showLine sets the divider.
 */
package com.ixleren.app.fanluv.more;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;

public class NoticeItemView {

  View view;

  @BindView(R.id.noticeLayout)
  FrameLayout noticeLayout;

  @BindView(R.id.subject)
  TextView subject;

  @BindView(R.id.content)
  TextView content;

  @BindView(R.id.datetime)
  TextView datetime;

  @BindView(R.id.arrow)
  ImageView arrow;

  @BindView(R.id.newIcon)
  ImageView newIcon;

  @BindView(R.id.bottomLine)
  LinearLayout bottomLine;

  public NoticeItemView(View v) {
    ButterKnife.bind(this, v);
    view = v;
  }

  public void setData(NoticeItemInfo info) {
    subject.setText(info.info.getSubject());
    content.setText(info.info.getContent());
    datetime.setText(info.info.getCreateDt());

    // Only the exact lowercase "y" shows the badge. Any other value hides it but keeps its space,
    // and a null flag throws.
    if (info.info.getNewYn().equals("y")) {
      newIcon.setVisibility(View.VISIBLE);
    } else {
      newIcon.setVisibility(View.INVISIBLE);
    }

    // An expanded row shows the body and the "next" arrow. A collapsed row uses GONE, so the body
    // takes no space and the row shrinks.
    if (info.clicked) {
      content.setVisibility(View.VISIBLE);
      arrow.setImageResource(R.drawable.ic_board_nav_arrow_next_d);
    } else {
      content.setVisibility(View.GONE);
      arrow.setImageResource(R.drawable.ic_board_nav_arrow_prev_d);
    }

  }

  public void showLine(boolean b) {
    if (b) {
      bottomLine.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the divider's space, so the last row is the same height as the others.
      bottomLine.setVisibility(View.INVISIBLE);
    }
  }
}
