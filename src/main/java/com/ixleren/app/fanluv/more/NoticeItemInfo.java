/*
 * Pairs one notice with a flag that records whether its row is expanded.
 */
package com.ixleren.app.fanluv.more;

import com.ixleren.app.fanluv.service.NoticeInfo;

public class NoticeItemInfo {

  public NoticeInfo info;

  public boolean clicked = false;

  public NoticeItemInfo() {
  }

}
