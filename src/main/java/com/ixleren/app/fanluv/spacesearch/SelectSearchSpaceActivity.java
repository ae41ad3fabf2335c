/*
 * Sends a house or a room list request for the current user id from UserData, depending on the
 * button, and opens the matching search screen when the reply has code zero. Before that screen
 * starts, the reply is stored in the ResponseData singleton; the started intent carries no extras,
 * so that order is what hands the list over. A nonzero code becomes a message through
 * Result.getMessage, and a request failure keeps its own text; both are logged and shown in a
 * dialog, and no screen opens.
 */
package com.ixleren.app.fanluv.spacesearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.service.ResponseCallback;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceHouseListRequest;
import com.ixleren.app.fanluv.service.SpaceHouseListResponse;
import com.ixleren.app.fanluv.service.SpaceRoomListRequest;
import com.ixleren.app.fanluv.service.SpaceRoomListResponse;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

/**
 * Chooses between the house and the room search. Each loads the whole list into ResponseData,
 * where the search screen reads it, and then opens that screen.
 */
public class SelectSearchSpaceActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_search_space);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);
    }

    @OnClick(R.id.houseButton)
    void onClick_House(View view) {
        SpaceHouseListRequest req = new SpaceHouseListRequest();
        // Only the user id is set on the request here.
        req.setUserId(UserData.getInstance().getUserId());

        // The call returns at once; the callback below decides what happens when the server or the
        // network answers.
        getHttpService().spaceHouseList(req, new ResponseCallback<SpaceHouseListResponse>() {
            @Override
            public void onResponse(SpaceHouseListResponse res) {
                int code = res.getCode();
                // Zero is the only code treated as success; any other value maps to a message and
                // leaves the user on this screen.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    ResponseData.getInstance().setSpaceHouseListResponse(res);
                    startActivity(new Intent(SelectSearchSpaceActivity.this, SpaceHouseSearchActivity.class));
                }
            }

            @Override
            public void onFailure(String msg) {
                Logger.e(msg);
                showDialog(msg);
            }
        });
    }

    @OnClick(R.id.roomButton)
    void onClick_Room(View view) {
        SpaceRoomListRequest req = new SpaceRoomListRequest();
        // Same flow as the house button, with the room request, ResponseData's room slot and
        // SpaceRoomSearchActivity.
        req.setUserId(UserData.getInstance().getUserId());

        getHttpService().spaceRoomList(req, new ResponseCallback<SpaceRoomListResponse>() {
            @Override
            public void onResponse(SpaceRoomListResponse res) {
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    ResponseData.getInstance().setSpaceRoomListResponse(res);
                    startActivity(new Intent(SelectSearchSpaceActivity.this, SpaceRoomSearchActivity.class));
                }
            }

            @Override
            public void onFailure(String msg) {
                Logger.e(msg);
                showDialog(msg);
            }
        });
    }
}
