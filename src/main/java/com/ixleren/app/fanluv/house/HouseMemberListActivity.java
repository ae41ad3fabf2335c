/*
 * Shows a house's member rankings in two tabs, daily and accumulated, under a header that
 * describes the current user, and adds or removes staff when the rank fragments ask for it. The
 * restore hooks fill the fields from intent extras or a saved bundle, and they must have run
 * before onCreate, which builds the fragments from those fields and fills the header from
 * houseUserInfo. The fragments call back through HouseStaffListener: add and remove requests open
 * a ConfirmDialog and then a Retrofit call, and lookups scan staffInfos. staffInfos is the shared
 * roster. Successful staff responses and results from the search screen replace it and refresh
 * both fragments, and finish hands it back to the caller.
 */
package com.ixleren.app.fanluv.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixleren.app.fanluv.common.TabFragmentAdapter;
import com.ixleren.app.fanluv.house.member.HouseMemberAccmRankListFragment;
import com.ixleren.app.fanluv.house.member.HouseMemberRankListFragment;
import com.ixleren.app.fanluv.house.member.HouseStaffListener;
import com.ixleren.app.fanluv.service.AddStaffRequest;
import com.ixleren.app.fanluv.service.AddStaffResponse;
import com.ixleren.app.fanluv.service.DelStaffRequest;
import com.ixleren.app.fanluv.service.DelStaffResponse;
import com.ixleren.app.fanluv.service.GetMemberSearchListRequest;
import com.ixleren.app.fanluv.service.GetMemberSearchListResponse;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.service.RankInfo;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.StaffInfo;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.Logger;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each fragment gets this activity as its HouseStaffListener, so every staff action and roster
 * lookup from either tab runs through the methods below and reads one staffInfos list.
 */
public class HouseMemberListActivity extends BaseActivity implements HouseStaffListener {


    /**
     * The three message strings are the header texts for staffType 1, 2 and 3; format_you_are_fan
     * takes the formatted accumulated rank percent for every other type.
     */
    @BindString(R.string.message_you_are_master) String message_you_are_master;
    @BindString(R.string.message_you_are_submaster) String message_you_are_submaster;
    @BindString(R.string.message_you_are_staff) String message_you_are_staff;
    @BindString(R.string.format_you_are_fan) String format_you_are_fan;
    /**
     * The assign and expel formats each take the target member's nickname as their single
     * argument.
     */
    @BindString(R.string.format_assign_staff) String format_assign_staff;
    @BindString(R.string.format_expel_staff) String format_expel_staff;
    @BindString(R.string.format_assign_submaster) String format_assign_submaster;
    @BindString(R.string.message_not_found_user) String message_not_found_user;
    @BindString(R.string.message_assign_submaster_limit) String message_assign_submaster_limit;

    @BindString(R.string.label_rank_accm) String label_rank_accm;
    @BindString(R.string.label_rank_day) String label_rank_day;

    /**
     * The mask covers the content while the search view is open, and touching it closes the
     * search.
     */
    @BindView(R.id.layout_Mask) LinearLayout mask;
    @BindView(R.id.viewpager) ViewPager viewPager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.circle) ImageView circle;
    @BindView(R.id.nickname) TextView nickname;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.heartCount) TextView heartCount;
    @BindView(R.id.accmHeartCount) TextView accmHeartCount;
    @BindView(R.id.detailText) TextView detailText;

    /**
     * Request code for the search-results screen, matched again in onActivityResult.
     */
    private final int RESULT_SEARCH_LIST_ACTIVITY = 1;

    private HouseMemberRankListFragment rank;
    private HouseMemberAccmRankListFragment accmRank;

    private SpaceInfo spaceInfo;
    private HouseUserInfo houseUserInfo;
    /**
     * The current staff roster. A successful add or delete response replaces it as a whole, and so
     * does an OK result from the search screen; it is never edited in place.
     */
    private ArrayList<StaffInfo> staffInfos;
    private ArrayList<MemberRankInfo> rankInfos;
    /**
     * rankInfo, rankInfos and accmRankInfos are only handed to the fragments in onCreate; staff
     * changes here don't update them.
     */
    private RankInfo rankInfo;
    private ArrayList<MemberAccmRankInfo> accmRankInfos;

    private MaterialSearchView searchView;

    /**
     * Uses the same extra keys that onSaveToBundle writes and onRestoreFromBundle reads, so a
     * renamed key must change in all three places and in any caller building the intent.
     */
    @Override protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);

        Logger.d("@@@@ HouseMemberListActivity.onRestoreFromIntent");

        spaceInfo = intent.getParcelableExtra("space_info");
        houseUserInfo = intent.getParcelableExtra("house_user_info");

        rankInfo = intent.getParcelableExtra("rank_info");
        rankInfos = intent.getParcelableArrayListExtra("member_rank_info_list");
        accmRankInfos = intent.getParcelableArrayListExtra("member_accm_rank_info_list");

        staffInfos = intent.getParcelableArrayListExtra("staff_info_list");
        // The roster must arrive with the intent, because the HouseStaff lookup methods iterate
        // staffInfos with no null check.
        Assert.assertNotNull(staffInfos);
    }
    @Override protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);

        Logger.d("@@@@ HouseMemberListActivity.onRestoreFromBundle");

        spaceInfo = bundle.getParcelable("space_info");
        houseUserInfo = bundle.getParcelable("house_user_info");

        rankInfo = bundle.getParcelable("rank_info");
        rankInfos = bundle.getParcelableArrayList("member_rank_info_list");
        accmRankInfos = bundle.getParcelableArrayList("member_accm_rank_info_list");

        staffInfos = bundle.getParcelableArrayList("staff_info_list");
    }
    @Override protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);

        Logger.d("@@@@ HouseMemberListActivity.onSaveToBundle");

        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelable("house_user_info", houseUserInfo);

        bundle.putParcelable("rank_info", rankInfo);
        bundle.putParcelableArrayList("member_rank_info_list", rankInfos);
        bundle.putParcelableArrayList("member_accm_rank_info_list", accmRankInfos);

        bundle.putParcelableArrayList("staff_info_list", staffInfos);
    }

    /**
     * Needs houseUserInfo to be set already, since both setData calls and initUserInfo dereference
     * it.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_member_list);
        ButterKnife.bind(this);

        searchView = (MaterialSearchView) findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setEllipsize(true);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String newNickname) {
                Logger.d("onQueryTextSubmit query [" + newNickname + "]");
                requestSearchMember(newNickname);
                // Returning false leaves the search view's own submit handling in place after the
                // request is sent.
                return false;
            }
            @Override public boolean onQueryTextChange(String newNickname) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override public void onSearchViewShown() {
                mask.setVisibility(View.VISIBLE);
            }

            @Override public void onSearchViewClosed() {
                mask.setVisibility(View.INVISIBLE);
            }
        });

        // The mask starts hidden and becomes visible only through onSearchViewShown.
        mask.setVisibility(View.INVISIBLE);
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (searchView.isSearchOpen()) {
                    searchView.closeSearch();
                }
                // Returning false does not consume the touch, so after closing the search the
                // event still reaches the mask's normal touch handling.
                return false;
            }
        });

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());

        // After recreation, the fragment manager has already restored the pager's pages under the
        // "android:switcher:<pager id>:<position>" tags. Reusing them avoids a second pair of
        // fragments. Position 0 is daily and 1 is accumulated, which matches the addFragment order
        // below.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            rank = (HouseMemberRankListFragment) fm.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            accmRank = (HouseMemberAccmRankListFragment) fm.findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        }

        if (rank == null) {
            rank = new HouseMemberRankListFragment();
        }
        if (accmRank == null) {
            accmRank = new HouseMemberAccmRankListFragment();
        }

        // Listener and data are set again whether the fragment is new or restored, so a restored
        // fragment points at this activity instance and the current data.
        rank.setListener(this);
        rank.setData(houseUserInfo.getStaffType(), rankInfo, rankInfos);
        adapter.addFragment(rank, label_rank_day);

        accmRank.setListener(this);
        accmRank.setData(houseUserInfo.getStaffType(), accmRankInfos);
        adapter.addFragment(accmRank, label_rank_accm);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        // Custom tab views can only be set after setupWithViewPager has created the tabs. Indexes
        // 0 and 1 rely on exactly two fragments having been added, and each layout must contain
        // R.id.textView for the listener below.
        tabLayout.getTabAt(0).setCustomView(R.layout.house_member_list_tab_rank);
        tabLayout.getTabAt(1).setCustomView(R.layout.house_member_list_tab_accm_rank);

        // The selected or reselected tab's text turns white, and the unselected tab's text uses
        // the translucent colour.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.textView);
                view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.textView);
                view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_80ffffff, null));
            }
            @Override public void onTabReselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView().findViewById(R.id.textView);
                view.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));
            }
        });

        // If tab 0 is already selected, this lands in onTabReselected, which applies the same
        // white colour, so the first tab is coloured correctly either way.
        tabLayout.getTabAt(0).select();

        initUserInfo();
    }

    /**
     * Fills the header from houseUserInfo. staffType 0 gets the User ring and nickname style and
     * any other value gets the Staff style. The detail text is the master, sub-master or staff
     * message for types 1, 2 or 3, and the fan text for everything else. For example, type 0 gives
     * a User ring plus the fan text built from getAccmRankPercent, and type 3 gives a Staff ring
     * plus the staff message.
     */
    private void initUserInfo() {
        Logger.d(houseUserInfo.toString());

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

        if (staffType == 1) {
            detailText.setText(message_you_are_master);
        } else if (staffType == 2) {
            detailText.setText(message_you_are_submaster);
        } else if (staffType == 3) {
            detailText.setText(message_you_are_staff);
        } else {
            int accmRankPercent = houseUserInfo.getAccmRankPercent();
            detailText.setText(String.format(format_you_are_fan, NumberFormat.toStringFromRankPercent(accmRankPercent)));
        }
    }


    /**
     * Attaching the menu's search item to the search view makes the toolbar action open it;
     * returning true shows the menu.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_member, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }

    /**
     * Nothing happens until the dialog is confirmed; the positive button asks for staff type 2 and
     * the negative button does nothing.
     */
    @Override public void HouseStaff_addSubMaster(String nickname, final String userId) {
        Logger.d("HouseStaff_addSubMaster userId " + userId);
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_assign_submaster, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestAddStaff(spaceInfo.getSpaceId(), userId, 2);
            }
            @Override public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    /**
     * Same flow as the sub-master assignment, except that it requests staff type 3.
     */
    @Override public void HouseStaff_addStaff(String nickname, final String userId) {
        Logger.d("HouseStaff_addStaff userId " + userId);

        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_assign_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestAddStaff(spaceInfo.getSpaceId(), userId, 3);
            }
            @Override public void onNegativeClick() {
            }
        });
        confirm.show();
    }


    /**
     * The request carries the logged-in user's id, the space and the target user. A null body,
     * meaning the HTTP call returned no parsable body, only logs the status code. A non-zero
     * result code shows the Result message in a dialog. Code 0 installs the roster the server
     * returns. Every path through onResponse and onFailure hides the progress indicator that was
     * shown before enqueue.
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
            @Override public void onResponse(Call<DelStaffResponse> call, Response<DelStaffResponse> response) {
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
                } else {
                    Logger.d(res.toString());
                    // The field is reassigned before the refresh calls, so fragments that read the
                    // roster through getStaffInfos or the HouseStaff lookups during refresh see
                    // the new list.
                    staffInfos = res.getStaffInfos();

                    rank.refresh();
                    accmRank.refresh();

                }

                hideNetworkProgress();
            }

            @Override public void onFailure(Call<DelStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }


    /**
     * The request's space id is read from spaceInfo; every caller here passes that same
     * spaceInfo.getSpaceId() value. Response handling follows requestDelStaff, with the extra
     * limit case below.
     */
    private void requestAddStaff(int spaceId, String targetUserId, int staffType) {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserId();

        AddStaffRequest req = new AddStaffRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setStaffType(staffType);
        req.setTargetUserId(targetUserId);

        Call<AddStaffResponse> call = HttpService.api.addStaff(req);
        showNetworkProgress();
        call.enqueue(new Callback<AddStaffResponse>() {
            @Override public void onResponse(Call<AddStaffResponse> call, Response<AddStaffResponse> response) {
                AddStaffResponse res = response.body();
                if (res == null) {
                    Logger.e("addStaff http " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    // server code for the sub-master limit being reached
                    if (code == 1290) {
                        showDialog(message_assign_submaster_limit);
                    } else {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }
                } else {
                    Logger.d(res.toString());
                    // Replacing the roster before refreshing lets both tabs redraw the member's
                    // new staff badge from the server's list.
                    staffInfos = res.getStaffInfos();

                    rank.refresh();
                    accmRank.refresh();
                }
                hideNetworkProgress();
            }

            @Override public void onFailure(Call<AddStaffResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Searches the space's members by nickname. On success it opens HouseMemberSearchListActivity
     * with the space, the user, the matched rank list and the current roster, and waits for a
     * result so roster changes made there can flow back. Code 1000 shows only a toast, and other
     * failures show a dialog.
     */
    private void requestSearchMember(String newNickname) {
        UserData ud = UserData.getInstance();

        String userId = ud.getUserId();

        GetMemberSearchListRequest req = new GetMemberSearchListRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setNickname(newNickname);

        Call<GetMemberSearchListResponse> call = HttpService.api.getMemberSearchList(req);
        showNetworkProgress();
        call.enqueue(new Callback<GetMemberSearchListResponse>() {
            @Override public void onResponse(Call<GetMemberSearchListResponse> call, Response<GetMemberSearchListResponse> response) {
                GetMemberSearchListResponse res = response.body();
                if (res == null) {
                    Logger.e("getMemberSearchList http " + response.code());
                    hideNetworkProgress();
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    // server code for no member with that nickname
                    if (code == 1000) {
                        showToast(message_not_found_user);
                    } else {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    }
                } else {
                    Logger.d(res.toString());
                    // A response with code 0 is expected to be valid; otherwise the assertion
                    // throws before the search screen is opened.
                    Assert.assertTrue(res.isValid());

                    Intent intent = (new Intent(HouseMemberListActivity.this, HouseMemberSearchListActivity.class));
                    intent.putExtra("space_info", spaceInfo);
                    intent.putExtra("house_user_info", houseUserInfo);
                    intent.putParcelableArrayListExtra("member_rank_info_list", res.getRankList());
                    // The search screen gets the current roster so that its own staff lookups
                    // start from the same state as this screen.
                    intent.putParcelableArrayListExtra("staff_info_list", staffInfos);
                    startActivityForResult(intent, RESULT_SEARCH_LIST_ACTIVITY);
                }

                hideNetworkProgress();
            }

            @Override public void onFailure(Call<GetMemberSearchListResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Removing a sub-master and removing staff use the same expel text and the same request, which
     * sends no staff type.
     */
    @Override public void HouseStaff_delSubMaster(String nickname, final String userId) {
        Logger.d("HouseStaff_delSubMaster userId " + userId);

        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_expel_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestDelStaff(spaceInfo.getSpaceId(), userId);
            }
            @Override public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    /**
     * Unlike the other three staff callbacks, this one writes no debug log; otherwise it behaves
     * exactly like HouseStaff_delSubMaster.
     */
    @Override public void HouseStaff_delStaff(String nickname, final String userId) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_expel_staff, nickname));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override public void onPositiveClick() {
                requestDelStaff(spaceInfo.getSpaceId(), userId);
            }
            @Override public void onNegativeClick() {
            }
        });
        confirm.show();
    }

    /**
     * Scans the roster for any entry with staff type 2; an empty roster gives false.
     */
    @Override public boolean HouseStaff_isExistSubMaster() {
        for (int i = 0; i < staffInfos.size(); ++i) {
            StaffInfo info = staffInfos.get(i);
            if (info.getStaffType() == 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the staff type of the first roster entry with a matching user id. A user who is not
     * on the roster reads as 0, the same value initUserInfo treats as a plain fan.
     */
    @Override public int HouseStaff_getStaffType(String userId) {
        for (int i = 0; i < staffInfos.size(); ++i) {
            StaffInfo info = staffInfos.get(i);
            if (info.getUserId().equals(userId)) {
                return info.getStaffType();
            }
        }

        return 0;
    }

    /**
     * Returns the field itself, so callers see the list that is current at call time; later
     * replacements swap in a new list object instead of changing this one.
     */
    @Override public List<StaffInfo> getStaffInfos() {
        return staffInfos;
    }

    /**
     * Every exit, including the back button, reports RESULT_OK with the roster, so the caller
     * always receives any staff changes made here.
     */
    @Override public void finish() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("staff_info_list", staffInfos);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Only the search screen's request code is handled. An OK result replaces the roster and
     * refreshes both tabs, and any other result keeps the current list.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case RESULT_SEARCH_LIST_ACTIVITY:
                if (resultCode == Activity.RESULT_OK) {
                    staffInfos = intent.getParcelableArrayListExtra("staff_info_list");

                    rank.refresh();
                    accmRank.refresh();
                }
                break;
        }
    }
}
