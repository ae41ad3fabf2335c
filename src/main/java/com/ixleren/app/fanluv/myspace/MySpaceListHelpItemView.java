/*
 * Keeps an inflated list item view so its owner can attach one click listener to the whole view.
 */
package com.ixleren.app.fanluv.myspace;

import android.view.View;

import butterknife.ButterKnife;

public class MySpaceListHelpItemView {
    View view;

    MySpaceListHelpItemView(View v) {
        ButterKnife.bind(this, v);

        this.view = v;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
