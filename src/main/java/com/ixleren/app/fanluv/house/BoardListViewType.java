/*
 * Names the two screens a board list can appear on; each list row receives the value.
 */
package com.ixleren.app.fanluv.house;

public enum BoardListViewType {FEED, HOUSE}
