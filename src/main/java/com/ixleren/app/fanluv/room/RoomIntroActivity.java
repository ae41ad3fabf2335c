/*
 * Shows an animated intro text for a room, then passes the space, room and room-user objects it
 * received on to either a second intro screen or the room screen. The three Parcelables arrive in
 * the intent under "space_info", "room_info" and "room_user_info". They are saved in the bundle
 * under the same keys across recreation and are checked to be non-null and valid on each restore.
 * onCreate binds the views and empties text1, and onStart starts the typewriter animation. Both
 * buttons finish this activity after starting the next one, so Back does not return to the intro.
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
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class RoomIntroActivity extends DefaultBaseActivity implements TypeWriterListener {

    /**
     * UI Data
     */

    @BindString(R.string.text_room_intro1) String text_room_intro;

    /**
     * This activity registers itself as the TypeWriter's listener, and the completion callback
     * only logs.
     */
    @BindView(R.id.text1) TypeWriter text1;

    /**
     * Intent Data
     */

    private SpaceInfo spaceInfo;
    private RoomInfo roomInfo;
    private RoomUserInfo roomUserInfo;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ RoomIntroActivity.onRestoreFromIntent");

        spaceInfo = intent.getParcelableExtra("space_info");
        roomInfo = intent.getParcelableExtra("room_info");
        roomUserInfo = intent.getParcelableExtra("room_user_info");

        // A failed junit Assert throws AssertionFailedError, so a missing or invalid extra stops
        // the screen here rather than when it is forwarded later.
        Assert.assertNotNull(spaceInfo);
        Assert.assertNotNull(roomInfo);
        Assert.assertNotNull(roomUserInfo);
        Assert.assertTrue(spaceInfo.isValid());
        Assert.assertTrue(roomInfo.isValid());
        Assert.assertTrue(roomUserInfo.isValid());
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ RoomIntroActivity.onRestoreFromBundle");

        // These keys mirror onSaveToBundle, so a recreated activity reads back exactly what was
        // written before it was destroyed.
        spaceInfo = savedInstanceState.getParcelable("space_info");
        roomInfo = savedInstanceState.getParcelable("room_info");
        roomUserInfo = savedInstanceState.getParcelable("room_user_info");

        Assert.assertNotNull(spaceInfo);
        Assert.assertNotNull(roomInfo);
        Assert.assertNotNull(roomUserInfo);
        Assert.assertTrue(spaceInfo.isValid());
        Assert.assertTrue(roomInfo.isValid());
        Assert.assertTrue(roomUserInfo.isValid());
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ RoomIntroActivity.onSaveToBundle");

        // These keys must stay in step with the ones read in both restore methods and with the
        // ones put on the outgoing intents.
        outState.putParcelable("space_info", spaceInfo);
        outState.putParcelable("room_info", roomInfo);
        outState.putParcelable("room_user_info", roomUserInfo);
    }

    /**
     * on~~~ Life Cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_intro);
        ButterKnife.bind(this);

        // The listener is attached and the text cleared before onStart requests the animation, so
        // the callback is in place for that run.
        text1.setListener(this);
        text1.setText("");
    }

    @Override
    public void TypeWriter_OnComplete() {
        Logger.d("TypeWriter_OnComplete");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so the animation is requested again each time the activity
        // becomes visible, not only after onCreate.
        text1.animateText(text_room_intro);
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

    /**
     * UI Events
     */

    @OnClick(R.id.moreButton)
    void onClick_More(View view) {
        // The same three objects go to the next screen under the same keys this activity reads
        // from its own intent.
        Intent intent = new Intent(this, RoomIntro2Activity.class);
        intent.putExtra("space_info", spaceInfo);
        intent.putExtra("room_info", roomInfo);
        intent.putExtra("room_user_info", roomUserInfo);

        startActivity(intent);
        // Finishing here takes the intro off the back stack.
        finish();
    }

    @OnClick(R.id.doneButton)
    void onClick_Done(View view) {
        // The done button follows the same hand-off as onClick_More but opens RoomActivity instead
        // of the second intro.
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("space_info", spaceInfo);
        intent.putExtra("room_info", roomInfo);
        intent.putExtra("room_user_info", roomUserInfo);

        startActivity(intent);
        finish();
    }
}
