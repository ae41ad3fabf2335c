/*
 * Shows a room user's profile above two swipeable tabs of member rankings, one daily and one
 * accumulated. The profile has a photo, rank ring, nickname, email, heart counts and accumulated
 * rank text. Data comes from the intent on first launch and from the saved bundle on recreation,
 * under matching keys, and none of it is checked here. onCreate builds a TabFragmentAdapter,
 * reuses fragments the FragmentManager restored or else creates new ones, and gives each fragment
 * its list. It then attaches custom tab views and colours the selected tab's label white and the
 * others translucent white.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.common.RankType;
import com.ixleren.app.fanluv.common.RankUtil;
import com.ixleren.app.fanluv.common.TabFragmentAdapter;
import com.ixleren.app.fanluv.member.MemberAccmRankListFragment;
import com.ixleren.app.fanluv.member.MemberRankListFragment;
import com.ixleren.app.fanluv.service.MemberAccmRankInfo;
import com.ixleren.app.fanluv.service.MemberRankInfo;
import com.ixleren.app.fanluv.service.RankInfo;
import com.ixleren.app.fanluv.service.RoomDetailInfo;
import com.ixleren.app.fanluv.service.RoomUserInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.Logger;

import java.util.ArrayList;

public class RoomMemberListActivity extends BaseActivity {

    /**
     * UI Data
     */

    @BindView(R.id.photo) ImageView photo;
    @BindView(R.id.circle) ImageView circle;
    @BindView(R.id.nickname) TextView nickname;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.heartCount) TextView heartCount;
    @BindView(R.id.accmHeartCount) TextView accmHeartCount;
    @BindView(R.id.detailText) TextView detailText;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @BindString(R.string.label_rank_day) String label_rank_day;
    @BindString(R.string.label_rank_accm) String label_rank_accm;
    @BindString(R.string.format_accm) String format_accm;

    /**
     * These are fields so that onCreate can either adopt restored instances or create new ones,
     * and then feed data to whichever it holds.
     */
    private MemberRankListFragment rank;
    private MemberAccmRankListFragment accmRank;

    /**
     * Intent Data
     */

    private SpaceInfo spaceInfo;
    private RoomUserInfo roomUserInfo;

    /**
     * Activity Data
     */

    private RoomDetailInfo detailInfo;
    /**
     * rankInfo goes to the daily fragment together with rankInfos, while the accumulated fragment
     * gets only its list.
     */
    private RankInfo rankInfo;
    private ArrayList<MemberRankInfo> rankInfos;
    private ArrayList<MemberAccmRankInfo> accmRankInfos;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromIntent");

        spaceInfo = intent.getParcelableExtra("space_info");
        roomUserInfo = intent.getParcelableExtra("room_user_info");

        // The ranking data is read under the same keys that onSaveToBundle writes and
        // onRestoreFromBundle reads.
        rankInfo = intent.getParcelableExtra("rank_info");
        rankInfos = intent.getParcelableArrayListExtra("member_rank_info_list");
        accmRankInfos = intent.getParcelableArrayListExtra("member_accm_rank_info_list");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ DefaultBaseActivity.onRestoreFromBundle");

        spaceInfo = savedInstanceState.getParcelable("space_info");
        roomUserInfo = savedInstanceState.getParcelable("room_user_info");

        rankInfo = savedInstanceState.getParcelable("rank_info");
        rankInfos = savedInstanceState.getParcelableArrayList("member_rank_info_list");
        accmRankInfos = savedInstanceState.getParcelableArrayList("member_accm_rank_info_list");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ DefaultBaseActivity.onSaveToBundle");

        outState.putParcelable("space_info", spaceInfo);
        outState.putParcelable("room_user_info", roomUserInfo);

        outState.putParcelable("rank_info", rankInfo);
        // Saving the lists lets a recreated activity give the restored fragments the same data
        // without needing the intent again.
        outState.putParcelableArrayList("member_rank_info_list", rankInfos);
        outState.putParcelableArrayList("member_accm_rank_info_list", accmRankInfos);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_member_list);
        ButterKnife.bind(this);

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());

        // Reuse the fragments the ViewPager already restored, if any
        if (savedInstanceState != null) {
            // After recreation, pages 0 and 1 are looked up by their switcher tags, and a miss
            // leaves the field null, so the checks below create a fresh fragment.
            FragmentManager fm = getSupportFragmentManager();
            rank = (MemberRankListFragment) fm.findFragmentByTag("android:switcher:2131689785:0");
            accmRank = (MemberAccmRankListFragment) fm.findFragmentByTag("android:switcher:2131689785:1");
        }

        if (rank == null) {
            rank = new MemberRankListFragment();
        }
        if (accmRank == null) {
            accmRank = new MemberAccmRankListFragment();
        }

        // Data is set on both reused and new fragments, so a restored fragment also receives the
        // lists just read back from the bundle.
        rank.setData(1, rankInfo, rankInfos);
        // The order of addFragment calls sets the page order: the daily list is page 0 and the
        // accumulated list is page 1, which matches the tab indices used below.
        adapter.addFragment(rank, label_rank_day);
        accmRank.setData(1, accmRankInfos);
        adapter.addFragment(accmRank, label_rank_accm);
        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist only after this call, and the custom views must be set afterwards.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setCustomView(R.layout.house_member_list_tab_rank);
        tabLayout.getTabAt(1).setCustomView(R.layout.house_member_list_tab_accm_rank);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each custom tab layout must contain a TextView with id textView, because the
                // cast and findViewById assume it exists.
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_80ffffff, null));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textView);
                textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));
            }
        });
        // Tab 0 is already current after setup, so this select goes through onTabReselected and
        // paints its label white, while tab 1 keeps its layout colour until it is first
        // unselected.
        tabLayout.getTabAt(0).select();

        initUserInfo();
    }

    /**
     * roomUserInfo must be non-null here, since its first use is toString in the log call.
     */
    private void initUserInfo() {
        Logger.d(roomUserInfo.toString());
        nickname.setText(roomUserInfo.getNickname());
        email.setText(roomUserInfo.getEmail());
        heartCount.setText(NumberFormat.toStringFromNumber(roomUserInfo.getHeartCount()));
        accmHeartCount.setText(NumberFormat.toStringFromNumber(roomUserInfo.getAccmHeartCount()));

        // One rank percentage drives both the ring image and the nickname styling, and 192 is the
        // size passed to both image loaders.
        int rankPercent = roomUserInfo.getRankPercent();
        PhotoUtil.load(this, photo, roomUserInfo.getPhotoPath(), 192);
        RankUtil.load(this, circle, rankPercent, 192, RankType.User);
        RankUtil.loadNickname(this, nickname, rankPercent, RankType.User);

        int accmRankPercent = roomUserInfo.getAccmRankPercent();
        // format_accm must hold one string placeholder, which the formatted accumulated rank
        // percentage fills.
        detailText.setText(String.format(format_accm, NumberFormat.toStringFromRankPercent(accmRankPercent)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu._default, menu);
        return true;
    }
}
