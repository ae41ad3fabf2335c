/*
 * Holds one row's display text, a caller-chosen id and, once the row is added, its inflated view.
 * Lombok's @Data supplies the accessors.
 */
package com.ixleren.app.fanluv.editor.base;

import android.view.View;

import lombok.Data;

@Data
public class TypeListItem {
    private String text;
    private int id;
    private View view;

    public TypeListItem(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
