/*
 * Receives the outcome of the period dialog: either a period type code or a cancel.
 */
package com.ixleren.app.fanluv.house.manager;

public interface DropPeriodDialogListener
{
	void DropPeriodDialog_onOk(int periodType);
	void DropPeriodDialog_onCancel();
}
