/*
 * Holds the views of one space tile and fills them from a SpaceInfo: the main image, the star
 * activity name, a type label with its icon and colour, an on/off badge for rooms, and the
 * formatted heart count. ButterKnife.bind in the constructor fills the annotated fields through
 * the generated binding class. The owner attaches click listeners for the whole tile and for the
 * separate "more" image.
 */
package com.ixleren.app.fanluv.myspace;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.library.util.NumberUtil;

import junit.framework.Assert;

public class MySpaceListItemView {
    @BindView(R.id.mainImage) ImageView mainImage;
    @BindView(R.id.moreImage) ImageView moreImage;

    @BindView(R.id.spaceIcon) ImageView spaceIcon;
    @BindView(R.id.spaceTypeText) TextView spaceTypeText;
    @BindView(R.id.spaceOnOffImage) ImageView spaceOnOffImage;

    @BindView(R.id.heartCount) TextView heartCountText;
    @BindView(R.id.starActivityNameText) TextView starActivityNameText;

    int viewType;
    View view;

    MySpaceListItemView(View v) {
        ButterKnife.bind(this, v);

        this.view = v;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public void setMoreClickListener(View.OnClickListener listener) {
        moreImage.setOnClickListener(listener);
    }

    /**
     * A null info makes the tile INVISIBLE rather than GONE, so it keeps its grid cell. A non-null
     * info makes it visible again, because holders are reused.
     */
    public void set(SpaceInfo info) {
        if (info == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            Assert.assertNotNull(info.getMainImage());

            // Glide loads asynchronously into mainImage; centerCrop fills the view and crossFade
            // fades the new image in.
            Glide.with(view.getContext()).load(info.getMainImage()).centerCrop().crossFade().into(mainImage);
            starActivityNameText.setText(info.getStarActivityName());

            // Type 2 is a house: house icon and teal label, no on/off badge. Type 1 is a room:
            // orange label, with the badge visible only when getOnoffYn() is "y". Any other type
            // fails the assertion.
            if (info.getSpaceType() == 2) {
                spaceIcon.setImageResource(R.drawable.ic_house);
                spaceOnOffImage.setVisibility(View.INVISIBLE);
                spaceTypeText.setText(R.string.label_house);
                spaceTypeText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_3ecbb0));
            } else if (info.getSpaceType() == 1) {
                spaceTypeText.setText(R.string.label_room);
                spaceTypeText.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_ffa078));

                if (info.getOnoffYn().equals("y")) {
                    spaceIcon.setImageResource(R.drawable.ic_room);
                    spaceOnOffImage.setVisibility(View.VISIBLE);
                    spaceOnOffImage.setImageResource(R.drawable.ic_on);
                    spaceTypeText.setText(R.string.label_room);
                } else {
                    spaceIcon.setImageResource(R.drawable.ic_room);
                    spaceOnOffImage.setVisibility(View.INVISIBLE);
                    spaceOnOffImage.setImageResource(R.drawable.ic_on);
                    spaceTypeText.setText(R.string.label_room);
                }
            } else {
                Assert.assertTrue(false);
            }

            // The heart count is formatted by NumberUtil.toString rather than shown as a raw
            // integer.
            heartCountText.setText(NumberUtil.toString(info.getHeartCount()));
       }
    }
}
