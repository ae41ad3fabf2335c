/*
 * Holds a search-list header row: the constructor runs the ButterKnife binding and keeps the view
 * and its context.
 */
package com.ixleren.app.fanluv.house.member;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public class HouseMemberSearchListHeaderItemView {

    View view;

    private Context context;

    HouseMemberSearchListHeaderItemView(View v) {
        ButterKnife.bind(this, v);

        view = v;

        this.context = v.getContext();
    }
}
