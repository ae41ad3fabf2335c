/*
 * Callbacks through which ResultError closes its host or shows a message.
 */
package com.ixleren.app.fanluv.base;

public interface ResultErrorListener {
    void ResultError_finish();
    void ResultError_showDialog(String message);
}
