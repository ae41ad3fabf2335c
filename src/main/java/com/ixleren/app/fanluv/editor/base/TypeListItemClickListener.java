/*
 * Callback that addItem's row handler calls after select, with the row's position and its item.
 */
package com.ixleren.app.fanluv.editor.base;

public interface TypeListItemClickListener {
    void onClick(int index, TypeListItem item);
}
