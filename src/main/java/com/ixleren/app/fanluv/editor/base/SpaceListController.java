/*
 * Sets up a TypeListController for choosing a house. ButterKnife fills the five view fields from
 * the activity, and they are then handed to setComponent with the default label. The row layout
 * and the normal and selected background colors are set last. The activity's content view must
 * already contain these ids when the controller is constructed.
 */
package com.ixleren.app.fanluv.editor.base;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;

public class SpaceListController extends TypeListController {
    @BindView(R.id.houseText) TextView houseText;
    @BindView(R.id.houseListButton) ImageView houseListButton;
    @BindView(R.id.houseListLayout) View view;
    @BindView(R.id.houseListContent) LinearLayout houseListContent;
    @BindView(R.id.selectLayout) FrameLayout selectLayout;

    public SpaceListController(Activity activity) {
        super(activity);

        // This must come before setComponent, since the fields stay null until binding fills them.
        ButterKnife.bind(this, activity);

        setComponent(view, houseText, houseListButton, houseListContent, selectLayout, "하우스 선택");
        setLayoutId(R.layout.editor_house_list_item);
        setNormalColor(R.color.color_add8dd);
        setSelectedColor(R.color.color_99ced4);
    }
}
