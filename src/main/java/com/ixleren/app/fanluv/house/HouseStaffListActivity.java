/*
 * Shows the current user's profile header above a list of a space's staff, and lets a master or
 * sub-master assign or remove staff roles through the server. The space, the viewing user and the
 * staff list come from the launching intent or a saved bundle, and onSaveToBundle writes them
 * back. The staffInfos field is the one list the adapter reads, through getStaffInfos. Row buttons
 * call the HouseStaff_ methods, and each one asks for confirmation in a dialog before
 * requestAddStaff or requestDelStaff posts to the API. A successful reply replaces staffInfos and
 * refreshes the adapter, and finish hands the latest list back to the caller as the result.
 */
package com.ixleren.app.fanluv.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.house.member.HouseStaffListener;
import com.ixleren.app.fanluv.service.AddStaffRequest;
import com.ixleren.app.fanluv.service.AddStaffResponse;
import com.ixleren.app.fanluv.service.DelStaffRequest;
import com.ixleren.app.fanluv.service.DelStaffResponse;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.StaffInfo;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HouseStaffListActivity extends BaseActivity implements HouseStaffListener {
    @BindView(R.id.recyclerView)                    RecyclerView recyclerView;
    @BindView(R.id.photo)                           ImageView photo;
    @BindView(R.id.circle)                          ImageView circle;
    @BindView(R.id.nickname)                        TextView nickname;
    @BindView(R.id.email)                           TextView email;
    @BindView(R.id.detailText)                      TextView detailText;
    @BindView(R.id.heartCount)                      TextView heartCount;
    @BindView(R.id.accmHeartCount)                  TextView accmHeartCount;

    @BindString(R.string.format_you_are_fan)        String format_you_are_fan;
    @BindString(R.string.message_you_are_master)    String message_you_are_master;
    @BindString(R.string.message_you_are_submaster) String message_you_are_submaster;
    @BindString(R.string.message_you_are_staff)     String message_you_are_staff;

    @BindString(R.string.format_assign_submaster)       String format_assign_submaster;
    @BindString(R.string.format_assign_staff)           String format_assign_staff;
    @BindString(R.string.format_expel_staff)            String format_expel_staff;
    @BindString(R.string.message_assign_submaster_limit) String message_assign_submaster_limit;

    /**
     * Holds no list of its own: it reads rows through getStaffInfos on every count and bind, so
     * replacing staffInfos and calling notifyDataSetChanged is enough to redraw.
     */
    private HouseStaffListViewAdapter adapter;
    private SpaceInfo spaceInfo;
    private HouseUserInfo houseUserInfo;
    /**
     * Current staff list. Each successful add or delete replaces it whole instead of editing it,
     * and finish returns it to the caller. It must be non-null by the time onCreate runs, because
     * onCreate and the adapter call methods on it.
     */
    private ArrayList<StaffInfo> staffInfos;

    @Override protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ HouseStaffListActivity.onRestoreFromIntent");

        // These keys match the ones in onSaveToBundle, onRestoreFromBundle and finish, so the list
        // travels under "staff_info_list" on every path.
        spaceInfo           = intent.getParcelableExtra("space_info");
        houseUserInfo       = intent.getParcelableExtra("house_user_info");
        staffInfos          = intent.getParcelableArrayListExtra("staff_info_list");
    }

    @Override protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ HouseStaffListActivity.onRestoreFromBundle");

        spaceInfo = bundle.getParcelable("space_info");
        houseUserInfo = bundle.getParcelable("house_user_info");
        staffInfos = bundle.getParcelableArrayList("staff_info_list");
    }

    @Override protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ HouseStaffListActivity.onSaveToBundle");

        // Saves all three fields so onRestoreFromBundle can rebuild the screen after the activity
        // is recreated. Renaming a key here also means changing both restore methods.
        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelable("house_user_info", houseUserInfo);
        bundle.putParcelableArrayList("staff_info_list", staffInfos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_staff_list);
        ButterKnife.bind(this);

        // This log call and the houseUserInfo read on the next line both use fields that a restore
        // hook must already have set. A launch without these extras fails at this point.
        Logger.d(staffInfos.toString());
        // The viewer's own staff type is fixed into the adapter here, so every row picks its
        // buttons from the role the user had when the screen opened, even after later changes to
        // the list.
        adapter = new HouseStaffListViewAdapter(this, houseUserInfo.getStaffType(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        initUserInfo();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu._default, menu);
        return true;
    }

    /**
     * Fills the header with the viewing user's profile. Type 0 draws the user rank ring and any
     * other value draws the staff ring. The detail text names the role for types 1, 2 and 3; every
     * other type, 0 included, gets the fan message built from the accumulated rank percent.
     */
    private void initUserInfo() {
        nickname.setText(houseUserInfo.getNickname());
        email.setText(houseUserInfo.getEmail());

        heartCount.setText(NumberFormat.toStringFromNumber(houseUserInfo.getHeartCount()));
        accmHeartCount.setText(NumberFormat.toStringFromNumber(houseUserInfo.getAccmHeartCount()));

        int rankPercent = houseUserInfo.getRankPercent();
        int staffType = houseUserInfo.getStaffType();
        PhotoUtil.load(this, photo, houseUserInfo.getPhotoPath(), 192);

        if (staffType == 0) {
            RankUtil.load(this, circle, rankPercent, 192, RankType.User);
            RankUtil.loadNickname(this, nickname, rankPercent, RankType.User);
        } else {
            RankUtil.load(this, circle, rankPercent, 192, RankType.Staff);
            RankUtil.loadNickname(this, nickname, rankPercent, RankType.Staff);
        }

        if (staffType == 1)// 관리자
            detailText.setText(message_you_are_master);
        else if (staffType == 2)// 부관리자
            detailText.setText(message_you_are_submaster);
        else if (staffType == 3)    // 스탭
            detailText.setText(message_you_are_staff);
        else {
            int accmRankPercent = houseUserInfo.getAccmRankPercent();
            detailText.setText(String.format(format_you_are_fan,
                    NumberFormat.toStringFromRankPercent(accmRankPercent)));
        }
    }

    /**
     * Asks for confirmation, then on the positive button requests staff type 2 for userId, the
     * role shown by message_you_are_submaster. The negative button does nothing, so cancelling
     * leaves the list and the server untouched.
     */
    @Override public void HouseStaff_addSubMaster(String nickname, final String userId) {
        Logger.d("HouseStaff_addSubMaster userId " + userId);

        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_assign_submaster, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestAddStaff(spaceInfo.getSpaceId(), userId, 2);
            }
            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * Same confirm-then-request flow as HouseStaff_addSubMaster, but it asks for staff type 3.
     */
    @Override public void HouseStaff_addStaff(String nickname, final String userId) {
        Logger.d("HouseStaff_addStaff userId " + userId);

        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_assign_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestAddStaff(spaceInfo.getSpaceId(), userId, 3);
            }
            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * Removal sends no staff type, so sub-masters and staff go through the same request and share
     * the expel message.
     */
    @Override public void HouseStaff_delSubMaster(String nickname, final String userId) {
        Logger.d("HouseStaff_delSubMaster userId " + userId);

        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_expel_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestDelStaff(spaceInfo.getSpaceId(), userId);
            }
            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * Same confirm-then-delete flow as HouseStaff_delSubMaster.
     */
    @Override public void HouseStaff_delStaff(String nickname, final String userId) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_expel_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestDelStaff(spaceInfo.getSpaceId(), userId);
            }
            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * Returns true at the first entry of type 2 in the current list. For example, types [1, 3, 2]
     * return true at the third entry, while [1, 3] and an empty list return false.
     */
    @Override public boolean HouseStaff_isExistSubMaster() {
        for (int i = 0; i < staffInfos.size(); i++) {
            StaffInfo info = staffInfos.get(i);

            if ( info.getStaffType() == 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the request from the logged-in user's id, the space id read from spaceInfo, the
     * target user and the wanted type, then sends it asynchronously.
     */
    private void requestAddStaff(int spaceId, String targetUserId, int staffType) {
        String userId = UserData.getInstance().getUserId();
        AddStaffRequest req = new AddStaffRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setStaffType(staffType);
        req.setTargetUserId(targetUserId);

        Call<AddStaffResponse> call = HttpService.api.addStaff(req);
        // The indicator is shown before enqueue, and each callback path below hides it exactly
        // once, including a null body and a transport failure.
        showNetworkProgress();
        call.enqueue(new Callback<AddStaffResponse>() {
            @Override
            public void onResponse(Call<AddStaffResponse> call, Response<AddStaffResponse> response) {
                AddStaffResponse res = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status, so only the status
                // code is logged and the user sees no dialog.
                if (res == null) {
                    Logger.e("addStaff http " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                // A non-zero code means the server refused the change. The list stays as it was
                // and a dialog gives the reason.
                if (code != 0) {
                    // 1290: sub-master limit reached
                    if ( code == 1290) {
                        showDialog(message_assign_submaster_limit);
                    }
                    else {
                        // Any code other than 1290 is turned into display text by
                        // Result.getMessage.
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }
                }
                else {
                    Logger.d(res.toString());
                    // The reply carries the whole updated list, which replaces the field. The
                    // adapter sees it on this refresh because it reads through getStaffInfos.
                    staffInfos = res.getStaffInfos();
                    adapter.notifyDataSetChanged();
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<AddStaffResponse> call, Throwable t) {
                // Network or conversion failures are only logged, so the user sees the indicator
                // disappear with no message.
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Sends the given spaceId, the logged-in user's id and the target. Reply handling matches
     * requestAddStaff, except that no code gets a special message.
     */
    private void requestDelStaff(int spaceId, String targetUserId) {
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
                if (res == null) {
                    Logger.e("delStaff http " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                else {
                    Logger.d(res.toString());
                    staffInfos = res.getStaffInfos();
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
     * Returns the type of the first entry whose user id equals userId, or 0 when none matches. For
     * example, with entries (a, 1) and (b, 3), id b gives 3 and an unknown id gives 0, the same
     * value a fan has.
     */
    @Override public int HouseStaff_getStaffType(String userId) {
        for (int i = 0; i < staffInfos.size(); i++) {
            StaffInfo info = staffInfos.get(i);

            if ( info.getUserId().equals(userId)) {
                return info.getStaffType();
            }
        }

        return 0;
    }

    /**
     * Hands out the live list, not a copy, so the adapter always sees whatever the last successful
     * reply stored.
     */
    @Override public List<StaffInfo> getStaffInfos() {
        return staffInfos;
    }

    /**
     * Always reports RESULT_OK with the current list, whether or not anything changed, so the
     * caller can replace its own copy.
     */
    @Override public void finish() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("staff_info_list", staffInfos);

        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }
}
