/*
 * Drives one month page of the schedule calendar: a frame with six week rows of seven day views
 * and one detail view. setMonthItem fills the day views from a CalendarMonth and shows only the
 * rows it needs, and a tap on a day is passed to the MonthViewListener along with the page
 * position. expand works out how far each visible row must slide up or down to open a gap for the
 * detail view at the selected day's week, then records those moves in moveInfos and starts them.
 * collapse replays the same moves back to the original places and empties the list, so expand and
 * collapse must alternate.
 */
package com.ixleren.app.fanluv.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.schedule.data.CalendarDay;
import com.ixleren.app.fanluv.schedule.data.CalendarMonth;
import com.ixleren.app.fanluv.schedule.layout.OpenAnimation;
import com.ixleren.app.fanluv.schedule.layout.ScheduleAnimationListener;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import static com.ixleren.app.fanluv.schedule.layout.OpenAnimation.DOWN;
import static com.ixleren.app.fanluv.schedule.layout.OpenAnimation.DOWN_TO_ORIGINAL;
import static com.ixleren.app.fanluv.schedule.layout.OpenAnimation.UP;
import static com.ixleren.app.fanluv.schedule.layout.OpenAnimation.UP_TO_ORIGINAL;

public class MonthView {

    /**
     * One planned row move: the week row, how many pixels it slides and in which direction. It is
     * kept so that collapse can undo exactly the same distance.
     */
    class MoveInfo {
        MonthWeekView weekView;
        int distance;
        OpenAnimation openAnimation;

        MoveInfo(MonthWeekView weekView, int distance, OpenAnimation openAnimation) {
            this.weekView = weekView;
            this.distance = distance;
            this.openAnimation = openAnimation;
        }
    }

    private FrameLayout view;

    private MonthViewListener listener;
    private ScheduleAnimationListener animationListener;

    private View.OnLayoutChangeListener onLayoutChangeListener;

    private List<MonthDayView> monthDayViews = new ArrayList<>();
    private List<MonthWeekView> monthWeekViews = new ArrayList<>();
    private MonthDetailView detailView;
    /**
     * Number of complete week rows for the current month, from 4 to 6. setupView sets it and
     * calcMoveInfo uses it to pick its case.
     */
    private int weekCount;

    /**
     * Moves started by the last expand. The list must be empty before expand and non-empty before
     * collapse, which clears it.
     */
    private List<MoveInfo> moveInfos = new ArrayList<>();

    /**
     * Adapter position of the bound month. Day clicks send it back so the listener can tell which
     * page was tapped.
     */
    private int position;
    private CalendarMonth calendarMonth;

    public MonthView(View view, MonthViewListener listener,
                     ScheduleAnimationListener animationListener) {
        this.view = (FrameLayout) view;
        this.listener = listener;
        this.animationListener = animationListener;

        ButterKnife.bind(this, view);

        // The detail view gets the same MonthViewListener, so its own clicks reach the same host.
        detailView = new MonthDetailView(this, view.findViewById(R.id.detail));
        detailView.setListener(listener);

        {
            // Rows are added in order from week1 to week6, so monthDayViews ends up row-major: day
            // view i*7+j is column j of row i. setupView uses the same index into the calendar
            // days.
            MonthWeekView weekView = new MonthWeekView(this,
                    view.findViewById(R.id.week1), animationListener);
            this.monthWeekViews.add(weekView);
            this.monthDayViews.addAll(weekView.getMonthDayViews());
        }
        {
            MonthWeekView weekView = new MonthWeekView(this,
                    view.findViewById(R.id.week2), animationListener);
            this.monthWeekViews.add(weekView);
            this.monthDayViews.addAll(weekView.getMonthDayViews());
        }
        {
            MonthWeekView weekView = new MonthWeekView(this,
                    view.findViewById(R.id.week3), animationListener);
            this.monthWeekViews.add(weekView);
            this.monthDayViews.addAll(weekView.getMonthDayViews());
        }
        {
            MonthWeekView weekView = new MonthWeekView(this,
                    view.findViewById(R.id.week4), animationListener);
            this.monthWeekViews.add(weekView);
            this.monthDayViews.addAll(weekView.getMonthDayViews());
        }
        {
            MonthWeekView weekView = new MonthWeekView(this,
                    view.findViewById(R.id.week5), animationListener);
            this.monthWeekViews.add(weekView);
            this.monthDayViews.addAll(weekView.getMonthDayViews());
        }
        {
            MonthWeekView weekView = new MonthWeekView(this,
                    view.findViewById(R.id.week6), animationListener);
            this.monthWeekViews.add(weekView);
            this.monthDayViews.addAll(weekView.getMonthDayViews());
        }
        // This holds only if every week row supplies seven day views; otherwise a junit assertion
        // failure is thrown.
        Assert.assertTrue(this.monthDayViews.size() == 6 * 7);

        // Each listener captures its own day view, so a tap reports the view that was touched.
        for (int i = 0; i < monthDayViews.size(); i++) {
            final MonthDayView monthDayView = monthDayViews.get(i);
            monthDayView.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click_DayView(monthDayView);
                }
            });
        }
    }

    /**
     * Reports the tapped day view together with the page position set by setMonthItem.
     */
    private void click_DayView(MonthDayView monthDayView) {
        Assert.assertNotNull(monthDayView);
        this.listener.MonthView_onClick_CalendarDay(this.position, monthDayView);
    }

    private void setupView() {
        {
            // All 42 day views are cleared first, so a page reused by the adapter keeps no days
            // from its previous month. Only the first calendarDays.size() views are filled again
            // below.
            for (MonthDayView v : this.monthDayViews) {
                v.clear();
            }
        }
        // A month grid must hold between 28 days (four full weeks) and 42 days (six weeks).
        List<CalendarDay> calendarDays = this.calendarMonth.getCalendarDays();
        Assert.assertTrue((calendarDays.size() <= 6 * 7));
        Assert.assertTrue((28 <= calendarDays.size()));
        {
            // The loop walks rows and columns and stops at the first index past the end of the
            // list. Only a row that completes all seven columns is counted: with 35 days the break
            // comes at index 35, the first cell of the sixth row, leaving weekCount at 5.
            boolean breakFlag = false;
            int weekCount = 0;
            for (int i = 0; i < 6; i++) {
                for (int j = 0; j < 7; j++) {
                    int index = i * 7 + j;
                    if (calendarDays.size() <= index) {
                        breakFlag = true;
                        break;
                    }

                    CalendarDay calendarDay = calendarDays.get(index);
                    MonthDayView monthDayView = this.monthDayViews.get(index);
                    monthDayView.setCalendarDay(calendarDay);
                }

                if (breakFlag) {
                    break;
                }

                weekCount += 1;
            }

            Assert.assertTrue(4 <= weekCount);
            Assert.assertTrue(weekCount <= 6);
            this.weekCount = weekCount;

            // Rows from weekCount onward are hidden, so a four-week month shows rows one to four
            // and hides the last two.
            for (int i = 0; i < 6; i++) {
                if (i < this.weekCount) {
                    monthWeekViews.get(i).show();
                } else {
                    monthWeekViews.get(i).hide();
                }
            }
        }
    }

    /**
     * Binds this page to a month and rebuilds it. It runs on every adapter bind, including when a
     * page is reused for a different month.
     */
    public void setMonthItem(int position, CalendarMonth calendarMonth) {
        this.position = position;
        this.calendarMonth = calendarMonth;

        this.setupView();
    }

    public int getPosition() {
        return this.position;
    }

    // Fills moveInfos with how each week row moves to make room for the detail view
    // and returns the detail view's y offset.
    private int calcMoveInfo(CalendarDay calendarDay, List<MoveInfo> moveInfos) {
        // The caller must pass an empty list, which expand also checks, so moves from an earlier
        // expand never mix with the new ones.
        Assert.assertTrue(moveInfos.size() == 0);
        Assert.assertTrue(4 <= weekCount);

        // weekOfMonth is treated as 1-based: 1 is the top row and weekCount is the bottom row, and
        // any other value fails an assertion.
        int weekOfMonth = calendarDay.getWeekOfMonth();
        int detailHeight = detailView.getHeight();
        int viewHeight = this.view.getHeight();

        int detailY = 0;
        // All six heights are read even when fewer rows are shown, but only indexes below
        // weekCount are used.
        int[] weekHeight = {
                monthWeekViews.get(0).getHeight(),
                monthWeekViews.get(1).getHeight(),
                monthWeekViews.get(2).getHeight(),
                monthWeekViews.get(3).getHeight(),
                monthWeekViews.get(4).getHeight(),
                monthWeekViews.get(5).getHeight(),
        };
        // Every row count follows the same pattern. Rows up to and including the selected week
        // slide up, rows below it slide down, and the two distances add up to detailHeight, so one
        // gap of exactly detailHeight opens. For the first week, only the later rows move down and
        // the detail sits right under row one. For the last week, all rows move up by detailHeight
        // and the detail is pinned to the bottom of the frame.
        if (weekCount == 4) {
            if (weekOfMonth == 1) {
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), detailHeight, DOWN));

                detailY = weekHeight[0];
            } else if (weekOfMonth == 2) {
                // Second week: rows one and two rise by half of row two's height, and the rest
                // drop by whatever is left of detailHeight. With rows of 100 and detailHeight 300,
                // the rise is 50, the drop is 250, and detailY = 100 + 100 - 50 = 150, which is
                // where row two's bottom lands after rising.
                int upDistance = weekHeight[1] / 2;
                int downDistance = detailHeight - upDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] - upDistance;
            } else if (weekOfMonth == 3) {
                // Here the split comes from the last row: it drops by half its height and the
                // three upper rows rise by the remainder. With rows of 100 and detailHeight 300,
                // the rise is 250 and detailY = 300 - 250 = 50.
                int downDistance = weekHeight[3] / 2;
                int upDistance = detailHeight - downDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] + weekHeight[2] - upDistance;
            } else if (weekOfMonth == 4) {
                moveInfos.add(new MoveInfo(monthWeekViews.get(0), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), detailHeight, UP));

                // The detail is pinned to the bottom: with a frame of 400 and detailHeight 300 it
                // starts at 100, and all four rows have risen by 300.
                detailY = viewHeight - detailHeight;
            } else {
                Assert.assertTrue(false);
            }
        } else if (weekCount == 5) {
            if (weekOfMonth == 1) {
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), detailHeight, DOWN));

                detailY = weekHeight[0];
            } else if (weekOfMonth == 2) {
                int upDistance = weekHeight[1] / 2;
                int downDistance = detailHeight - upDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] - upDistance;
            } else if (weekOfMonth == 3) {
                // Third of five weeks: the rise is all of row two plus half of row three. With
                // rows of 100 and detailHeight 300, the rise is 150, the drop is 150, and detailY
                // = 300 - 150 = 150.
                int upDistance = weekHeight[1] + weekHeight[2] / 2;
                int downDistance = detailHeight - upDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] + weekHeight[2] - upDistance;
            } else if (weekOfMonth == 4) {
                int downDistance = weekHeight[4] / 2;
                int upDistance = detailHeight - downDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] + weekHeight[2] + weekHeight[3] - upDistance;
            } else if (weekOfMonth == 5) {
                moveInfos.add(new MoveInfo(monthWeekViews.get(0), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), detailHeight, UP));

                detailY = this.view.getHeight() - detailHeight;
            } else {
                Assert.assertTrue(false);
            }
        } else if (weekCount == 6) {
            if (weekOfMonth == 1) {
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), detailHeight, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(5), detailHeight, DOWN));

                detailY = weekHeight[0];
            } else if (weekOfMonth == 2) {
                int upDistance = weekHeight[1] / 2;
                int downDistance = detailHeight - upDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(5), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] - upDistance;
            } else if (weekOfMonth == 3) {
                int upDistance = weekHeight[1] + weekHeight[2] / 2;
                int downDistance = detailHeight - upDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(5), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] + weekHeight[2] - upDistance;
            } else if (weekOfMonth == 4) {
                // The fourth of six weeks mirrors the third: the drop is all of row six plus half
                // of row five, and the upper four rows rise by what is left of detailHeight.
                int downDistance = weekHeight[5] + weekHeight[4] / 2;
                int upDistance = detailHeight - downDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), downDistance, DOWN));
                moveInfos.add(new MoveInfo(monthWeekViews.get(5), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] + weekHeight[2] + weekHeight[3] - upDistance;
            } else if (weekOfMonth == 5) {
                int downDistance = weekHeight[5] / 2;
                int upDistance = detailHeight - downDistance;

                moveInfos.add(new MoveInfo(monthWeekViews.get(0), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), upDistance, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(5), downDistance, DOWN));

                detailY = weekHeight[0] + weekHeight[1] + weekHeight[2] + weekHeight[3] + weekHeight[4] - upDistance;
            } else if (weekOfMonth == 6) {
                moveInfos.add(new MoveInfo(monthWeekViews.get(0), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(1), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(2), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(3), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(4), detailHeight, UP));
                moveInfos.add(new MoveInfo(monthWeekViews.get(5), detailHeight, UP));

                detailY = this.view.getHeight() - detailHeight;
            } else {
                Assert.assertTrue(false);
            }
        } else {
            Assert.assertTrue(false);
        }

        return  detailY;
    }

    /**
     * Opens the detail view under the month's selected day. moveInfos must be empty, so calling
     * expand a second time without a collapse in between fails the size check.
     */
    public void expand() {
        boolean ok = true;
        {
            // The background alternates by month value: even values get color_f3e3e3 and odd
            // values get color_c8e2e5.
            int month = calendarMonth.getMonth();
            if (month % 2 == 0)
                this.view.setBackgroundResource(R.color.color_f3e3e3);
            else
                this.view.setBackgroundResource(R.color.color_c8e2e5);
        }

        CalendarDay selectedDay = this.calendarMonth.selectedDay();
        Assert.assertNotNull(selectedDay != null);

        Assert.assertTrue((moveInfos.size() != 0) ? false : ok);

        // The detail view is placed at the computed y and given the selected day before any row
        // starts moving.
        int y = calcMoveInfo(selectedDay, moveInfos);
        detailView.setPosition(y);
        detailView.setCalendarDay(selectedDay);

        // Each row moves by the distance and direction that calcMoveInfo recorded; collapse later
        // reads the same list.
        for (MoveInfo moveInfo : moveInfos) {
            moveInfo.weekView.move(moveInfo.distance, moveInfo.openAnimation);
        }
    }

    /**
     * Closes the detail view by moving every recorded row back the same distance. It expects the
     * selection to be cleared already and at least one move recorded by expand.
     */
    public void collapse() {

        CalendarDay selectedDay = this.calendarMonth.selectedDay();
        Assert.assertNull(selectedDay);

        Assert.assertTrue(moveInfos.size() != 0);

        // calcMoveInfo records only UP and DOWN, so each entry is reversed by exactly one of these
        // two branches.
        for (MoveInfo moveInfo : this.moveInfos) {
            if (moveInfo.openAnimation == UP) {
                moveInfo.weekView.move(moveInfo.distance, UP_TO_ORIGINAL);
            }
            if (moveInfo.openAnimation == DOWN) {
                moveInfo.weekView.move(moveInfo.distance, DOWN_TO_ORIGINAL);
            }
        }

        // Clearing the list lets the next expand pass its empty-list check.
        moveInfos.clear();
    }

    /**
     * Only one listener reference is stored, so removeOnLayoutChangeListener detaches the most
     * recently added one from the detail view.
     */
    public void addOnLayoutChangeListener(View.OnLayoutChangeListener listener) {
        this.onLayoutChangeListener = listener;
        detailView.view.addOnLayoutChangeListener(this.onLayoutChangeListener);
    }

    public void removeOnLayoutChangeListener() {
        detailView.view.removeOnLayoutChangeListener(this.onLayoutChangeListener);
    }

    public View getAddButton() {
        return detailView.getAddButton();
    }
}
