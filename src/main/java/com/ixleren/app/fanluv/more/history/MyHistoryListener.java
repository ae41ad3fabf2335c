/*
 * Callback contract an implementer fulfils: it supplies a minimum and maximum number, filter text
 * and a list of MyHistoryItem, says whether more bottom items exist, refreshes the bottom on
 * request and receives item clicks.
 */
package com.ixleren.app.fanluv.more.history;

import java.util.List;

public interface MyHistoryListener {
	public int MyHistory_getMinNum();
	public int MyHistory_getMaxNum();
	public String MyHistory_getFilterText();
	public void MyHistory_refreshBottom(boolean executeNow);
	public boolean MyHistory_hasMoreBottomItems();
	public void MyHistory_onClick(MyHistoryItem item);
	public List<MyHistoryItem> MyHistory_getItems();
}
