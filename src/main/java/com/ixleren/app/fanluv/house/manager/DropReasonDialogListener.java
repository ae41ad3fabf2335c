/*
 * Receives the reason text the user confirmed, or a cancel.
 */
package com.ixleren.app.fanluv.house.manager;

public interface DropReasonDialogListener
{
	void DropReasonDialog_onOk(String reason);
	void DropReasonDialog_onCancel();
}
