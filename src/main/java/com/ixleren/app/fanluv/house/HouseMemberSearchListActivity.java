/*
 * Screen that lets a user search the members of one space by nickname, then change staff roles or
 * drop a member, with each action confirmed in a dialog. Space, member, viewer and staff data
 * arrive in the launching Intent and are saved to, and restored from, the instance-state Bundle
 * under the same keys. The search view and row callbacks start asynchronous HTTP calls, show a
 * progress indicator while they run, and on success replace staffInfos or the list data and
 * refresh the RecyclerView. Dropping a member is a chain of three dialogs (task, period, reason)
 * whose choices are kept in fields until the request is sent. On finish the latest staff list is
 * handed back to the caller.
 */
package com.ixleren.app.fanluv.house;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.house.manager.DropPeriodDialog;
import com.ixleren.app.fanluv.house.manager.DropPeriodDialogListener;
import com.ixleren.app.fanluv.house.manager.DropReasonDialog;
import com.ixleren.app.fanluv.house.manager.DropReasonDialogListener;
import com.ixleren.app.fanluv.house.manager.TaskModeDialog;
import com.ixleren.app.fanluv.house.member.HouseMemberSearchListViewAdapter;
import com.ixleren.app.fanluv.house.member.HouseStaffListener;
import com.ixleren.app.fanluv.service.AddStaffRequest;
import com.ixleren.app.fanluv.service.AddStaffResponse;
import com.ixleren.app.fanluv.service.DelStaffRequest;
import com.ixleren.app.fanluv.service.DelStaffResponse;
import com.ixleren.app.fanluv.service.DropUserRequest;
import com.ixleren.app.fanluv.service.DropUserResponse;
import com.ixleren.app.fanluv.service.GetMemberSearchListRequest;
import com.ixleren.app.fanluv.service.GetMemberSearchListResponse;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.StaffInfo;
import com.ixleren.app.library.Logger;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseMemberSearchListActivity extends BaseActivity implements HouseStaffListener, HouseMemberListener, TaskModeDialog.OnClickListener, DropPeriodDialogListener, DropReasonDialogListener {

    /**
     * Overlay shown while the search box is open; touching it closes the search.
     */
    @BindView(R.id.layout_Mask) LinearLayout mask;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    private MaterialSearchView searchView;
    private HouseMemberSearchListViewAdapter adapter;

    private SpaceInfo spaceInfo;
    private ArrayList<MemberRankInfo> rankInfos;
    private HouseUserInfo houseUserInfo;
    /**
     * Current staff list; the staff callbacks below read it, and add/remove responses replace it
     * wholesale with the server's list.
     */
    private ArrayList<StaffInfo> staffInfos;

    private TaskModeDialog taskModeDialog;
    private DropPeriodDialog dropPeriodDialog;
    /**
     * Drop options picked in the period and reason dialogs; they stay set between dialogs until
     * requestDropUser reads them, and a cancelled flow leaves the previous values in place.
     */
    private int dropPeriodType = 0;
    private DropReasonDialog dropReasonDialog;
    private String dropReason = "";

    /**
     * User picked by a row tap as the one to drop; requestDropUser sends it as the drop target.
     */
    private String dropUserId;

    @BindString(R.string.format_assign_submaster) String format_assign_submaster;
    @BindString(R.string.format_assign_staff) String format_assign_staff;
    @BindString(R.string.message_assign_submaster_limit) String message_assign_submaster_limit;
    @BindString(R.string.message_not_found_user) String message_not_found_user;
    @BindString(R.string.format_expel_staff) String format_expel_staff;
    @BindString(R.string.message_drop_complete) String message_drop_complete;

    /**
     * These keys must match the ones used in onRestoreFromBundle and onSaveToBundle, or data
     * passed at launch would be lost after the activity is recreated.
     */
    @Override
    protected void onRestoreFromIntent(Intent intent){
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ HouseMemberSearchListActivity.onRestoreFromIntent");
        this.spaceInfo = intent.getParcelableExtra("space_info");
        this.rankInfos = intent.getParcelableArrayListExtra("member_rank_info_list");
        this.houseUserInfo = intent.getParcelableExtra("house_user_info");
        this.staffInfos = intent.getParcelableArrayListExtra("staff_info_list");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState){
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ HouseMemberSearchListActivity.onRestoreFromBundle");
        this.spaceInfo = savedInstanceState.getParcelable("space_info");
        this.rankInfos = savedInstanceState.getParcelableArrayList("member_rank_info_list");
        this.houseUserInfo = savedInstanceState.getParcelable("house_user_info");
        this.staffInfos = savedInstanceState.getParcelableArrayList("staff_info_list");
    }

    @Override
    protected void onSaveToBundle(Bundle saveInstanceState){
        super.onSaveToBundle(saveInstanceState);
        Logger.d("@@@@ HouseMemberSearchListActivity.onSaveToBundle");
        saveInstanceState.putParcelable("space_info", this.spaceInfo);
        saveInstanceState.putParcelableArrayList("member_rank_info_list", this.rankInfos);
        saveInstanceState.putParcelable("house_user_info", this.houseUserInfo);
        saveInstanceState.putParcelableArrayList("staff_info_list", this.staffInfos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_member_search_list);
        ButterKnife.bind(this);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newNickname) {
                Logger.d("onQueryTextSubmit query ["+newNickname+"]");
                requestSearchMember(newNickname);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                mask.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                mask.setVisibility(View.INVISIBLE);
            }
        });

        mask.setVisibility(View.INVISIBLE);
        // Returning false lets the touch pass on after closing the search, so the tap is not
        // swallowed by the overlay.
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                if(searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                return false;
            }
        });

        // The adapter is built with the viewer's staff type and gets this activity both as staff
        // listener and as member listener, so row actions come back to the HouseStaff_* methods
        // and HouseMember_onClick.
        this.adapter = new HouseMemberSearchListViewAdapter(this, this.houseUserInfo.getStaffType(), this.rankInfos, this);
        this.adapter.setMemberListener(this);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        this.taskModeDialog = new TaskModeDialog(this, 3);
        this.taskModeDialog.setOnClickListener(this);

        this.dropPeriodDialog = new DropPeriodDialog(this);
        this.dropPeriodDialog.setListener(this);

        this.dropReasonDialog = new DropReasonDialog(this);
        this.dropReasonDialog.setListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater mif=this.getMenuInflater();
        mif.inflate(R.menu.search_member, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Attaching the menu item lets the search view open from the toolbar search action.
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public void HouseStaff_addSubMaster(String nickname, final String userId) {
        Logger.d("HouseStaff_addSubMaster userId " + userId);
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_assign_submaster, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestAddStaff(spaceInfo.getSpaceId(), userId, 2);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    @Override
    public void HouseStaff_addStaff(String nickname, final String userId) {
        Logger.d("HouseStaff_addStaff userId " + userId);
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_assign_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestAddStaff(spaceInfo.getSpaceId(), userId, 3);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    /**
     * Sends a staff-removal request for targetUserId as the current user. A non-zero result code
     * shows the server message; code 0 replaces staffInfos with the list in the response and
     * redraws the rows. Every path, including a missing body and transport failure, hides the
     * progress indicator.
     */
    private void requestDelStaff(int spaceId, String targetUserId){

        UserData ud = UserData.getInstance();
        String userId = ud.getUserId();

        DelStaffRequest req = new DelStaffRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceId);
        req.setTargetUserId(targetUserId);

        Call<DelStaffResponse> call = HttpService.api.delStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<DelStaffResponse>() {
            @Override
            public void onResponse(Call<DelStaffResponse> call, Response<DelStaffResponse> response) {
                DelStaffResponse res = response.body();
                // A missing body, such as on an HTTP error status, is only logged; the progress
                // indicator must still be hidden here, since the early return skips the call at
                // the end.
                if (res == null) { Logger.e("HTTP " + response.code()); hideNetworkProgress(); return; }
                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));

                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    staffInfos = res.getStaffInfos();

                    Logger.d("### "+staffInfos.toString());

                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DelStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * The space ID sent comes from spaceInfo, not from the spaceId argument. Result code 1290
     * shows the sub-master limit message; any other non-zero code shows the server message; code 0
     * replaces staffInfos with the returned list.
     */
    private void requestAddStaff(int spaceId, String targetUserId, int staffType){
        String userId = UserData.getInstance().getUserId();

        AddStaffRequest req = new AddStaffRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setStaffType(staffType);
        req.setTargetUserId(targetUserId);

        Call<AddStaffResponse> call = HttpService.api.addStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<AddStaffResponse>() {
            @Override
            public void onResponse(Call<AddStaffResponse> call, Response<AddStaffResponse> response) {
                AddStaffResponse res = response.body();
                if (res == null) { Logger.e("HTTP " + response.code()); hideNetworkProgress(); return; }
                int code = res.getCode();

                if (code != 0) {

                    if(code == 1290){
                        showDialog(message_assign_submaster_limit);
                    }else{
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }
                } else {
                    Logger.d(res.toString());
                    staffInfos = res.getStaffInfos();

                    Logger.d("### "+staffInfos.toString());

                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<AddStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Result code 1000 means no match and shows a short toast rather than a dialog; code 0 hands
     * the returned rank list to the adapter, which then redraws. The rankInfos field is not
     * changed by a search.
     */
    private void requestSearchMember(String newNickname){

        String userId = UserData.getInstance().getUserId();

        GetMemberSearchListRequest req = new  GetMemberSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setNickname(newNickname);

        Call<GetMemberSearchListResponse> call = HttpService.api.getMemberSearchList(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetMemberSearchListResponse>() {
            @Override
            public void onResponse(Call<GetMemberSearchListResponse> call, Response<GetMemberSearchListResponse> response) {
                GetMemberSearchListResponse res = response.body();
                if (res == null) { Logger.e("HTTP " + response.code()); hideNetworkProgress(); return; }

                int code = res.getCode();

                if (code != 0) {
                    if(code == 1000){
                        showToast(message_not_found_user);
                    }else{
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }
                } else {
                    Logger.d(res.toString());
                    adapter.setData(res.getRankList());
                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<GetMemberSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @Override
    public void HouseStaff_delSubMaster(String nickname, final String userId) {
        Logger.d("HouseStaff_delSubMaster userId " + userId);

        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_expel_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestDelStaff(spaceInfo.getSpaceId(), userId);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    @Override
    public void HouseStaff_delStaff(String nickname, final String userId) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_expel_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestDelStaff(spaceInfo.getSpaceId(), userId);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    @Override
    public boolean HouseStaff_isExistSubMaster() {
        for(int i=0;i<this.staffInfos.size();i++){
            StaffInfo staffInfo = this.staffInfos.get(i);
            if(staffInfo.getStaffType() == 2){
                return true;
            }
        }
        return false;
    }

    @Override
    public int HouseStaff_getStaffType(String userId) {
        for(int i=0;i<this.staffInfos.size();i++){
            StaffInfo staffInfo = this.staffInfos.get(i);
            if(staffInfo.getUserId().equals(userId)){
                return staffInfo.getStaffType();
            }
        }
        return 0;
    }

    @Override
    public List<StaffInfo> getStaffInfos() {
        return this.staffInfos;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("staff_info_list", this.staffInfos);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void HouseMember_onClick(MemberRankInfo rankInfo) {
        int staffType = this.houseUserInfo.getStaffType();
        if(staffType==1 || staffType==2){
            dropUserId=rankInfo.getUserId();
            taskModeDialog.show();
        }
    }

    @Override
    public void onClick_Task(int task) {
        // Only task 7 continues the drop flow; any other task is ignored.
        if(task==7) {
            dropPeriodDialog.show();
        }
    }

    @Override
    public void DropPeriodDialog_onOk(int periodType) {
        dropPeriodType = periodType;
        dropReasonDialog.show();
    }

    @Override
    public void DropPeriodDialog_onCancel() {
    }

    @Override
    public void DropReasonDialog_onOk(String reason) {
        dropReason = reason;
        requestDropUser();
    }

    @Override
    public void DropReasonDialog_onCancel() {
    }

    /**
     * Sends the drop of dropUserId from the current space with the stored period and reason. On
     * code 0 it shows a completion toast, empties the list held in rankInfos and redraws; other
     * codes show the server message.
     */
    private void requestDropUser(){

        String userId = UserData.getInstance().getUserId();

        DropUserRequest req = new  DropUserRequest();
        req.setUserId(userId);
        req.setDropPeriodType(this.dropPeriodType);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setDropUserId(dropUserId);
        req.setDropReason(dropReason);

        Call<DropUserResponse> call = HttpService.api.dropUser(req);
        showNetworkProgress();
        call.enqueue(new Callback<DropUserResponse>() {
            @Override
            public void onResponse(Call<DropUserResponse> call, Response<DropUserResponse> response) {
                DropUserResponse res = response.body();
                if (res == null) { Logger.e("HTTP " + response.code()); hideNetworkProgress(); return; }

                int code = res.getCode();

                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    showToast(message_drop_complete);
                    rankInfos.clear();
                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DropUserResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
