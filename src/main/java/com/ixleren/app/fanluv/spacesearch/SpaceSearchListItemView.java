/*
 * Holds the views of one search result row and fills them from a SpaceInfo. The constructor binds
 * the views and label strings through ButterKnife and hides the on/off icon. setSpaceInfo then
 * sets the name and counts, shows the on/off icon, chooses the add button's image and label by
 * membership and space type, and loads the round main image.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.util.NumberFormat;

public class SpaceSearchListItemView {

    @BindView(R.id.starActivityName) TextView starActivityName;
    @BindView(R.id.onoffImageView) ImageView onoffImageView;
    @BindView(R.id.memberCountText) TextView memberCountText;
    @BindView(R.id.donateCountText) TextView donateCountText;
    @BindView(R.id.addButton) ImageView addButton;
    @BindView(R.id.addButtonText) TextView addButtonText;
    @BindView(R.id.mainImageView) ImageView mainImageView;

    View view;

    public SpaceSearchListItemView(View v) {
        view = v;
        ButterKnife.bind(this, view);
        // The on/off icon stays hidden until setSpaceInfo decides otherwise.
        onoffImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * These strings are filled by the same ButterKnife.bind call in the constructor.
     */
    @BindString(R.string.label_visit) String label_visit;
    @BindString(R.string.label_enter) String label_enter;

    public void setSpaceInfo(SpaceInfo spaceInfo) {
        starActivityName.setText(spaceInfo.getStarActivityName());
        memberCountText.setText(NumberFormat.toStringFromNumber(spaceInfo.getMemberCount()));
        donateCountText.setText(NumberFormat.toStringFromNumber(spaceInfo.getHeartCount()));

        // The type check comes first, so the on/off flag is ignored for type 2 spaces.
        if (spaceInfo.getSpaceType() == 2) { // 개인 집일때는 온오프 표시를 하지 않는다.
            onoffImageView.setVisibility(View.INVISIBLE);
        } else if (spaceInfo.getOnoffYn().equals("y")) {
            onoffImageView.setVisibility(View.VISIBLE);
        } else {
            onoffImageView.setVisibility(View.INVISIBLE);
        }

        // Members get the visit label, with the house image for type 2 and the room image
        // otherwise. Non-members get the plain add image and the enter label, whatever the type.
        if (spaceInfo.getIsMember().equals("y")) {
            addButtonText.setText(label_visit);
            if (spaceInfo.getSpaceType() == 2) {
                addButton.setImageResource(R.drawable.add_house);
            } else {
                addButton.setImageResource(R.drawable.add_room);
            }
        } else {
            addButton.setImageResource(R.drawable.add);
            addButtonText.setText(label_enter);
        }

        // Uses the row view's context to load the main image cropped to a circle.
        PhotoUtil.loadCircle(view.getContext(), mainImageView, spaceInfo.getMainImage());
    }
}
