/*
 * Holds the empty-result row's request area and button, bound by ButterKnife, and toggles whether
 * the request area is shown.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.library.CustomButton;

public class SpaceSearchEmptyView {
    @BindView(R.id.requestLayout) View requestLayout;
    @BindView(R.id.requestButton) CustomButton requestButton;

    public SpaceSearchEmptyView(View v) {
        ButterKnife.bind(this, v);
    }

    public void showRequestLayout(boolean isShow) {
        if (isShow) {
            requestLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hidden area's space in the layout.
            requestLayout.setVisibility(View.INVISIBLE);
        }
    }

}
