/*
 * Shows an intro text with a typing animation and then lets the user continue into RoomActivity,
 * passing on the same three models unchanged. The models come from the intent or from saved state
 * and are asserted to be present and valid in both paths. The done button stays invisible until
 * the TypeWriter reports completion through TypeWriter_OnComplete, and the animation restarts on
 * every onStart.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.common.TypeWriter;
import com.ixleren.app.fanluv.common.TypeWriterListener;
import com.ixleren.app.fanluv.service.RoomInfo;
import com.ixleren.app.fanluv.service.RoomUserInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class RoomIntro2Activity extends DefaultBaseActivity implements TypeWriterListener {
    /**
     * These three models are only checked, saved and forwarded to RoomActivity.
     */
    private SpaceInfo spaceInfo;
    private RoomInfo roomInfo;
    private RoomUserInfo roomUserInfo;

    @BindView(R.id.text1)TypeWriter text1;
    @BindView(R.id.doneButton)CustomButton doneButton;
    @BindString(R.string.text_room_intro2)String text_room_intro2;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ RoomIntroActivity.onRestoreFromIntent");

        spaceInfo = intent.getParcelableExtra("space_info");
        roomInfo = intent.getParcelableExtra("room_info");
        roomUserInfo = intent.getParcelableExtra("room_user_info");

        Assert.assertNotNull(this.spaceInfo);
        Assert.assertNotNull(this.roomInfo);
        Assert.assertNotNull(this.roomUserInfo);
        Assert.assertTrue(this.spaceInfo.isValid());
        Assert.assertTrue(this.roomInfo.isValid());
        Assert.assertTrue(this.roomUserInfo.isValid());
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ RoomIntroActivity.onRestoreFromBundle");

        spaceInfo = bundle.getParcelable("space_info");
        roomInfo = bundle.getParcelable("room_info");
        roomUserInfo = bundle.getParcelable("room_user_info");

        Assert.assertNotNull(this.spaceInfo);
        Assert.assertNotNull(this.roomInfo);
        Assert.assertNotNull(this.roomUserInfo);
        Assert.assertTrue(this.spaceInfo.isValid());
        Assert.assertTrue(this.roomInfo.isValid());
        Assert.assertTrue(this.roomUserInfo.isValid());
    }

    @Override
    protected void onSaveToBundle(Bundle bundle)
    {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ RoomIntroActivity.onSaveToBundle");

        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelable("room_info", roomInfo);
        bundle.putParcelable("room_user_info", roomUserInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_intro2);

        ButterKnife.bind(this);

        text1.setListener(this);
        text1.setText("");

        doneButton.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.doneButton)
    protected void onClick_Done(View v){
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("space_info", spaceInfo);
        intent.putExtra("room_info", roomInfo);
        intent.putExtra("room_user_info", roomUserInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void TypeWriter_OnComplete() {
        Logger.d("TypeWriter_OnComplete");
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        text1.animateText(text_room_intro2);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
