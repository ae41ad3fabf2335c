/*
 * Single-method callback for a completion event, which carries no arguments.
 */
package com.ixleren.app.fanluv.common;

public interface TypeWriterListener {
    void TypeWriter_OnComplete();
}
