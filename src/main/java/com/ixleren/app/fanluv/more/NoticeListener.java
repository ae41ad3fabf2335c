/*
 * Supplies notice rows to the adapter and receives taps on them.
 */
package com.ixleren.app.fanluv.more;

import java.util.List;

public interface NoticeListener {

  public List<NoticeItemInfo> getItems();

  public void onClick_Notice(NoticeItemInfo info);
}
