/*
 * Rest states and move requests used by ScheduleLinearLayout to slide up, down and back.
 */
package com.ixleren.app.fanluv.schedule.layout;

public enum OpenAnimation {
  NONE, UP, UP_TO_ORIGINAL, DOWN, DOWN_TO_ORIGINAL
}
