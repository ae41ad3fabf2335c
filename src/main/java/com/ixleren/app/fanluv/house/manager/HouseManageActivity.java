/*
 * Runs the house management screen. onCreate reads the user, space and board-type list passed in
 * the launching Intent, and each button starts an asynchronous Retrofit request built from the
 * current user id and the space id. Every callback hides the network progress indicator on each
 * path and shows the server's message in a dialog when the result code is nonzero. On code 0 it
 * either opens the report-count picker or launches a list activity with the response data. The
 * report-count flow runs in order: fetch the current count, show the picker, then send an update
 * only when a different value is chosen.
 */
package com.ixleren.app.fanluv.house.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.house.BaseReportCountDialog;
import com.ixleren.app.fanluv.service.GetDropUserListRequest;
import com.ixleren.app.fanluv.service.GetDropUserListResponse;
import com.ixleren.app.fanluv.service.GetHouseBaseReportCountRequest;
import com.ixleren.app.fanluv.service.GetHouseBaseReportCountResponse;
import com.ixleren.app.fanluv.service.GetReportedBoardListRequest;
import com.ixleren.app.fanluv.service.GetReportedBoardListResponse;
import com.ixleren.app.fanluv.service.GetTaskedBoardListRequest;
import com.ixleren.app.fanluv.service.GetTaskedBoardListResponse;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.UpdateBaseReportCountRequest;
import com.ixleren.app.fanluv.service.UpdateBaseReportCountResponse;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HouseManageActivity extends BaseActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.reportCountButton) FrameLayout reportCountButton;
    @BindString(R.string.format_base_report_count) String format_base_report_count;
    @BindString(R.string.message_modify_complete) String message_modify_complete;

    /**
     * Read from the launching Intent in onCreate and forwarded unchanged as extras to the list
     * activities; houseUserInfo also decides whether the report-count button is shown.
     */
    private HouseUserInfo houseUserInfo;
    /**
     * Supplies the space id sent with every request in this class.
     */
    private SpaceInfo spaceInfo;
    /**
     * Holds the board types left after the type-10 entry is removed in onCreate; this trimmed list
     * is what the reported and tasked list screens receive.
     */
    private ArrayList<HouseBoardType> boardTypeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_manage);
        ButterKnife.bind(this);

        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return the bar configured below.
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        spaceInfo = intent.getParcelableExtra("space_info");
        boardTypeList = intent.getParcelableArrayListExtra("board_type_list");
        // Board type 10 is not managed here
        for (HouseBoardType b : this.boardTypeList) {
            // Only the first entry with this type is removed. The break right after remove is
            // required, because taking another step of a for-each over an ArrayList after changing
            // it throws ConcurrentModificationException.
            if (b.getBoardType() == 10) {
                this.boardTypeList.remove(b);
                break;
            }
        }
        // Staff types 0 and 3 hide the report-count button and every other value shows it, so only
        // the remaining types can open the report-count dialog.
        int staffType = houseUserInfo.getStaffType();
        if (staffType == 0
                || staffType == 3)
            reportCountButton.setVisibility(View.GONE);
        else
            reportCountButton.setVisibility(View.VISIBLE);
    }

    /**
     * A view set to GONE receives no clicks, so this handler is reached only by staff types that
     * keep the button visible.
     */
    @OnClick(R.id.reportCountButton)
    void onClick_ReportCount(View view) {
        requestBaseReportCount();
    }
    /**
     * Fetches the current base report count for this space. On code 0 it stores the value in
     * baseReportCount before opening the picker, so the dialog title and preselection use the
     * number the server just returned.
     */
    private void requestBaseReportCount() {
        String userId = UserData.getInstance().getUserId();

        GetHouseBaseReportCountRequest req = new GetHouseBaseReportCountRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());

        Call<GetHouseBaseReportCountResponse> call = HttpService.api.getHouseBaseReportCount(req);

        // Progress is shown before enqueue, and each branch of both callbacks below hides it
        // again.
        showNetworkProgress();

        call.enqueue(new retrofit2.Callback<GetHouseBaseReportCountResponse>() {
            @Override
            public void onResponse(Call<GetHouseBaseReportCountResponse> call, Response<GetHouseBaseReportCountResponse> response) {
                GetHouseBaseReportCountResponse res = response.body();
                // Retrofit returns a null body for non-2xx responses or an empty body. Only the
                // HTTP status is logged and no dialog is shown, so the user just sees the progress
                // indicator disappear.
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // Nonzero result codes are turned into a user-facing message by Result.getMessage
                // and shown in a dialog. Every callback in this class follows the same pattern.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    baseReportCount = res.getBaseReportCount();

                    showReportCountDialog();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetHouseBaseReportCountResponse> call, Throwable t) {
                // Network or conversion failures are only logged; the user gets no message.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Last count confirmed by the server, 0 until the first successful fetch. Both the fetch and
     * the update responses write it, and the dialog title and the unchanged-value check read it.
     */
    private int baseReportCount = 0;
    /**
     * Builds a picker over the fixed counts 3, 5, 7, 10, 15, 20 and 30 and preselects the entry
     * equal to baseReportCount. For example, a count of 7 gives index 2, while a count of 0 or 12
     * matches nothing and index stays -1 when it is passed to the dialog.
     */
    void showReportCountDialog() {
        ArrayList<Integer> items = new ArrayList<>();
        items.add(3); items.add(5); items.add(7);
        items.add(10); items.add(15); items.add(20); items.add(30);

        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            // baseReportCount is an int, so items.get(i) is unboxed and the two are compared by
            // value rather than as Integer references.
            if (items.get(i) == baseReportCount) {
                index = i;
            }
        }

        BaseReportCountDialog dialog = new BaseReportCountDialog(this);
        dialog.setTitle(String.format(format_base_report_count, baseReportCount));
        dialog.setItems(items);
        dialog.setSelectedIndex(index);
        dialog.setOnClickListener(new BaseReportCountDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                // Reads the selection when the positive button is pressed. Choosing the value
                // already in effect sends nothing, so only a real change triggers the update
                // request.
                int index = dialog.getSelectedIndex();
                int newBaseReportCount = items.get(index);
                if (newBaseReportCount != baseReportCount) {
                    requestBaseReportCount(newBaseReportCount);
                    Logger.d("BaseReportCountDialog onPositiveClick selected index " + index);
                }
            }

            @Override
            public void onNegativeClick() {
                Logger.d("BaseReportCountDialog onNegativeClick");
            }
        });
        dialog.show();
    }

    /**
     * This overload sends the chosen count, while the no-argument version fetches it. On code 0
     * the count returned by the server replaces baseReportCount, so the next dialog shows the
     * saved value, and a completion toast is shown.
     */
    private void requestBaseReportCount(int newBaseReportCount) {
        String userId = UserData.getInstance().getUserId();

        UpdateBaseReportCountRequest req = new UpdateBaseReportCountRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBaseReportCount(newBaseReportCount);

        Call<UpdateBaseReportCountResponse> call = HttpService.api.updateBaseReportCount(req);

        showNetworkProgress();

        call.enqueue(new retrofit2.Callback<UpdateBaseReportCountResponse>() {
            @Override
            public void onResponse(Call<UpdateBaseReportCountResponse> call, Response<UpdateBaseReportCountResponse> response) {
                UpdateBaseReportCountResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    baseReportCount = res.getBaseReportCount();
                    showToast(message_modify_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<UpdateBaseReportCountResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Each list button only starts a request; navigation happens only in the success branch of
     * that request's callback.
     */
    @OnClick(R.id.reportedListButton)
    void onClick_ReportedList(View view) {
        requestReportedBoardList();
    }
    @OnClick(R.id.historyListButton)
    void onClick_HistoryList(View view) {
        requestTaskedBoardList();
    }
    @OnClick(R.id.dropUserListButton)
    void onClick_DropUserList(View view) {
        requestDropUserList();
    }

    /**
     * Requests the dropped-user list for this space with Integer.MAX_VALUE as the count. On
     * success it passes the list straight to DropUserListActivity as a parcelable extra, together
     * with the space and user info.
     */
    private void requestDropUserList() {
        String userId = UserData.getInstance().getUserId();

        GetDropUserListRequest req = new GetDropUserListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setNum(Integer.MAX_VALUE);
        req.setType(1);

        Call<GetDropUserListResponse> call = HttpService.api.getDropUserList(req);

        showNetworkProgress();

        call.enqueue(new retrofit2.Callback<GetDropUserListResponse>() {
            @Override
            public void onResponse(Call<GetDropUserListResponse> call, Response<GetDropUserListResponse> response) {
                GetDropUserListResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    Intent intent = new Intent(HouseManageActivity.this, DropUserListActivity.class);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", houseUserInfo);
                    intent.putParcelableArrayListExtra("drop_user_list", res.getDropUsers());
                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetDropUserListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Fetches the tasked board list for this space. Unlike the drop-user flow, the boards travel
     * through the ResponseData singleton rather than the Intent, and they are stored before
     * startActivity is called.
     */
    private void requestTaskedBoardList() {
        String userId = UserData.getInstance().getUserId();

        GetTaskedBoardListRequest req = new GetTaskedBoardListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(Integer.MAX_VALUE);
        req.setType(1);

        Call<GetTaskedBoardListResponse> call = HttpService.api.getTaskedBoardList(req);

        showNetworkProgress();

        call.enqueue(new retrofit2.Callback<GetTaskedBoardListResponse>() {
            @Override
            public void onResponse(Call<GetTaskedBoardListResponse> call, Response<GetTaskedBoardListResponse> response) {
                GetTaskedBoardListResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    ResponseData.getInstance().setTaskedBoardList(res.getBoards());
                    Intent intent = new Intent(HouseManageActivity.this, TaskedBoardListActivity.class);
                    intent.putExtra("house_user_info", houseUserInfo);
                    intent.putExtra("space_info", spaceInfo);
                    // Forwards the board-type list as trimmed in onCreate, so the type-10 entry is
                    // never passed on.
                    intent.putParcelableArrayListExtra("board_type_list", boardTypeList);
                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetTaskedBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Mirrors requestTaskedBoardList: the boards are stored with setReportedBoardList before
     * ReportedBoardListActivity is started with the same three extras.
     */
    private void requestReportedBoardList() {
        String userId = UserData.getInstance().getUserId();

        GetReportedBoardListRequest req = new GetReportedBoardListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBoardNum(Integer.MAX_VALUE);
        req.setType(1);

        Call<GetReportedBoardListResponse> call = HttpService.api.getReportedBoardList(req);

        showNetworkProgress();

        call.enqueue(new retrofit2.Callback<GetReportedBoardListResponse>() {
            @Override
            public void onResponse(Call<GetReportedBoardListResponse> call, Response<GetReportedBoardListResponse> response) {
                GetReportedBoardListResponse res = response.body();
                if (res == null) {
                    Logger.e("HTTP " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    ResponseData.getInstance().setReportedBoardList(res.getBoards());
                    Intent intent = new Intent(HouseManageActivity.this, ReportedBoardListActivity.class);
                    intent.putExtra("house_user_info", houseUserInfo);
                    intent.putExtra("space_info", spaceInfo);
                    intent.putParcelableArrayListExtra("board_type_list", boardTypeList);
                    startActivity(intent);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetReportedBoardListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
