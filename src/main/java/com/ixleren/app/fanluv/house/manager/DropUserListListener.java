/*
 * Lets the adapter read the activity's list and report taps. The min and max num calls supply the
 * paging keys.
 */
package com.ixleren.app.fanluv.house.manager;

import com.ixleren.app.fanluv.service.DropUserInfo;

import java.util.ArrayList;

public interface DropUserListListener
{

	ArrayList<DropUserInfo> DropUserList_getItems();
	void DropUserList_onClick(DropUserInfo info);
	int DropUserList_getMaxNum();
	int DropUserList_getMinNum();
}
