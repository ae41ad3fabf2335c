/*
 * Receives the result of BoardTypeDialog: either the chosen board type or a cancel.
 */
package com.ixleren.app.fanluv.house;

public interface BoardTypeDialogListener {
    void BoardTypeDialog_onOk(int boardType);
    void BoardTypeDialog_onCancel();
}
