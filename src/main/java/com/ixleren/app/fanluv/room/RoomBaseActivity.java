/*
 * Runs the room screen shared by its subclasses. The space, room and room-user state is read from
 * the launch intent or from a saved bundle, asserted valid, and written back when state is saved.
 * onCreate builds the toolbar, the header counts and image, and a ViewPager whose tabs depend on
 * the space's on/off flag: three tabs (luv, best, fan) when it is on, and two (best, fan) when it
 * is off. Each tab carries a letter-type tag (2 luv, 3 best, 1 fan) that the tab listener uses to
 * slide the matching FilterLayout in or out. Filter changes come back through onClick_Filter to
 * the fan or best fragment. The floating button and the options menu lead to subclass hooks, and
 * changing the main image runs a permission check, then the picker, the cropper and a multipart
 * upload, in that order.
 */
package com.ixleren.app.fanluv.room;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.TabFragmentAdapter;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.RoomInfo;
import com.ixleren.app.fanluv.service.RoomUserInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.UpdateRoomMainImageResponse;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.CustomToggleButton;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.TypefaceProvider;
import com.ixleren.app.library.util.Util;
import com.ixleren.app.library.widget.AppBarLayout;
import com.ixleren.app.library.widget.CollapsingToolbarLayout;
import com.ixleren.app.library.widget.FloatingActionButton;
import com.ixleren.app.library.widget.TabLayout;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;
import java.util.UUID;

import junit.framework.Assert;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 룸 페이지에서 사용하는 Activity.
 * 루브레터, 팬레터, 베스트레터 탭을 가지는 화면을 공유한다.
 */
public abstract class RoomBaseActivity extends DefaultBaseActivity
        implements LetterClickListener, LuvLetterClickListener
{
    /**
     * 현재 보여지고 있는 스페이스 정보.
     * 생존 상태를 저장하고 복원하기 위해서 사용.
     */
    protected SpaceInfo spaceInfo;

    /**
     * 룸 정보.
     */
    protected RoomInfo roomInfo;

    /**
     * 룸 사용자 정보.
     */
    protected RoomUserInfo roomUserInfo;

    /**
     * Created in onCreate. pickImage is only called once the storage permissions are held, and
     * onActivityResult passes picker results back to this object through submit.
     */
    private ImagePicker imagePicker;
    /**
     * There is one FilterLayout per letter type, created near the end of onCreate with types 2, 3
     * and 1. The luv one is only ever hidden.
     */
    private FilterLayout luvFilterLayout;
    private FilterLayout bestFilterLayout;
    private FilterLayout fanFilterLayout;
    /**
     * Kept from onCreateOptionsMenu so that setIsMember can change item visibility later. It is
     * null until the menu exists, and setIsMemberMenu checks for that.
     */
    private Menu menu;
    /**
     * Looked up by id rather than bound. Its click goes to the editor for members and to the
     * enter-room dialog for everyone else.
     */
    private FloatingActionButton fab;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout cToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.mainImage)
    ImageView mainImage;
    @BindView(R.id.lockLayout)
    View lockLayout;
    @BindView(R.id.memberCount)
    TextView memberCount;
    @BindView(R.id.heartCount)
    TextView heartCount;
    @BindView(R.id.onoffImageView)
    ImageView onoffImageView;
    @BindView(R.id.filterLayout)
    FrameLayout filterLayout;
    @BindString(R.string.label_luv_letter)
    String label_luv_letter;
    @BindString(R.string.label_best_letter)
    String label_best_letter;
    @BindString(R.string.label_fan_letter)
    String label_fan_letter;
    @BindString(R.string.message_permission_agree)
    String message_permission_agree;

    /**
     * After recreation these fragments are reused from the FragmentManager; otherwise onCreate
     * creates them new. luv stays null when the space is off.
     */
    protected LuvLetterFragment luv;
    protected BestLetterFragment best;
    protected FanLetterFragment fan;

    /**
     * Reads the three parcelables under the same keys that onSaveToBundle writes. Each must be
     * present and report isValid, or the assertion throws and the screen cannot start.
     */
    @Override
    protected void onRestoreFromIntent(Intent intent)
    {
        super.onRestoreFromIntent(intent);

        Logger.d("@@@@ RoomBaseActivity.onRestoreFromIntent");

        spaceInfo = intent.getParcelableExtra("space_info");
        Assert.assertNotNull(spaceInfo);
        Assert.assertTrue(spaceInfo.isValid());

        roomInfo = intent.getParcelableExtra("room_info");
        Assert.assertNotNull(roomInfo);
        Assert.assertTrue(roomInfo.isValid());

        roomUserInfo = intent.getParcelableExtra("room_user_info");
        Assert.assertNotNull(roomUserInfo);
        Assert.assertTrue(roomUserInfo.isValid());
    }

    /**
     * Uses the same keys and checks as the intent path, so a recreated activity rebuilds the state
     * it saved.
     */
    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState)
    {
        super.onRestoreFromBundle(savedInstanceState);

        Logger.d("@@@@ RoomBaseActivity.onRestoreFromBundle");

        spaceInfo = savedInstanceState.getParcelable("space_info");
        Assert.assertNotNull(spaceInfo);
        Assert.assertTrue(spaceInfo.isValid());

        roomInfo = savedInstanceState.getParcelable("room_info");
        Assert.assertNotNull(roomInfo);
        Assert.assertTrue(roomInfo.isValid());

        roomUserInfo = savedInstanceState.getParcelable("room_user_info");
        Assert.assertNotNull(roomUserInfo);
        Assert.assertTrue(roomUserInfo.isValid());
    }

    /**
     * Writes the current objects back. This includes a main image path changed by a successful
     * upload, so recreation keeps the new image.
     */
    @Override
    protected void onSaveToBundle(Bundle outState)
    {
        super.onSaveToBundle(outState);

        Logger.d("@@@@ RoomBaseActivity.onSaveToBundle");

        outState.putParcelable("space_info", spaceInfo);
        outState.putParcelable("room_info", roomInfo);
        outState.putParcelable("room_user_info", roomUserInfo);
    }

    /**
     * spaceInfo must already be set when this body runs, because the header, the fab listener, the
     * membership UI and the tab layout all read it right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_room);
        // Binding has to follow setContentView, because every @BindView field used below stays
        // null until then.
        ButterKnife.bind(this);

        Typeface tf = TypefaceProvider.get(this, "NotoSansKR-Medium.otf");
        cToolbar.setCollapsedTitleTypeface(tf);
        cToolbar.setExpandedTitleTypeface(tf);
        cToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.LEFT); // 타이틀 보기 옵션 하단, 왼쪽
        cToolbar.setExpandedTitleMarginBottom(Util.dp(60, this));

        // Blanks the toolbar's own title before it becomes the action bar. setStarActivityName
        // puts the real title in a few lines further down.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);

        // 상태값으로 부터 UI값 갱신
        memberCount.setText(String.format("%d", spaceInfo.getMemberCount()));
        // The heart count is formatted through NumberFormat, while the member count is shown as a
        // plain decimal.
        heartCount.setText(String.format(NumberFormat.toStringFromNumber(spaceInfo.getHeartCount())));
        setMainImage(spaceInfo.getMainImage());
        setStarActivityName(SpaceType.getStarActivityName(spaceInfo));

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // getIsMember is read at click time, not when the listener is set up, so the
                // current value of spaceInfo decides between the editor and the enter-room dialog.
                if (spaceInfo.getIsMember().equals("y"))
                    // 룸멤버가 루브레터나 모집중인 미션을 작성하려고 plus 버튼을 눌렀을 때의 처리
                    gotoEditor();
                else
                    // 비 멤버가 룸으로 init 할때 lock 아이콘이 되어 있고, 이때 plus 버튼을 누렀을 때의 처리
                    onClick_EnterRoom();
            }
        });

        // 현재 스페이스 멤버 상태 설정
        if (spaceInfo.getIsMember().equals("y"))
            setIsMember(true);
        else
            setIsMember(false);

        // 스페이스 온오프와 함께 루브레터 지원 설정
        boolean isOn = spaceInfo.getOnoffYn().equals("y");
        // isOn controls both the on/off badge and, below, whether the luv tab exists. Adding or
        // removing that tab shifts every other tab position by one.
        if (isOn)
            onoffImageView.setVisibility(View.VISIBLE); // ON
        else
            onoffImageView.setVisibility(View.GONE);    // OFF

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());

        // Only on recreation can the FragmentManager still hold the previous pager fragments.
        // Reusing them makes the restored instances the ones that receive spaceInfo and the click
        // listener.
        if (savedInstanceState != null)
        {
            FragmentManager fm = getSupportFragmentManager();
            // 재 생성 프래그먼트가 있는지 확인하고 기존 탭 인덱스의 fragment 를 설정
            // 재 생성 기존 프래그먼트가 없으면 null 값이 넘어와서 새로 생성된다.
            if (isOn)
            {
                // The trailing number in each tag is the pager position. With the space on,
                // positions 0, 1 and 2 hold luv, best and fan.
                luv = (LuvLetterFragment) fm.findFragmentByTag("android:switcher:2131689785:0");
                best = (BestLetterFragment) fm.findFragmentByTag("android:switcher:2131689785:1");
                fan = (FanLetterFragment) fm.findFragmentByTag("android:switcher:2131689785:2");
            }
            else
            {
                // With the space off there is no luv tab, so best and fan sit at positions 0 and
                // 1.
                best = (BestLetterFragment) fm.findFragmentByTag("android:switcher:2131689785:0");
                fan = (FanLetterFragment) fm.findFragmentByTag("android:switcher:2131689785:1");
            }
        }

        // A lookup that finds nothing returns null, so these lines create any fragment that was
        // not restored. luv is created only when its tab will exist.
        if (isOn && luv == null) luv = new LuvLetterFragment();
        if (best == null) best = new BestLetterFragment();    // 베스트레터
        if (fan == null) fan = new FanLetterFragment();     // 팬레터

        // 스페이스 정책에 따라 탭을 생성
        if (isOn)
        {
            luv.setSpaceInfo(spaceInfo);
            // Fragments are added in tab order. The adapter positions must match both the tag
            // positions looked up above and the tab tags set below.
            adapter.addFragment(luv, label_luv_letter);
        }

        best.setSpaceInfo(spaceInfo);
        adapter.addFragment(best, label_best_letter);

        fan.setSpaceInfo(spaceInfo);
        adapter.addFragment(fan, label_fan_letter);

        // ViewPager 설정
        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, which is why the getTabAt calls
        // below can count on two or three tabs.
        tabLayout.setupWithViewPager(viewPager);

        // 레터 클릭 리스너 설정
        if (isOn)
            luv.setOnClickListener(this);

        best.setOnClickListener(this);
        fan.setOnClickListener(this);

        // The tag is the letter type that the tab listener reads back. The codes (2 luv, 3 best, 1
        // fan) are the same ones FilterLayout and onClick_Filter use.
        if (isOn)
        {
            tabLayout.getTabAt(0).setCustomView(R.layout.room_tab_luv);
            tabLayout.getTabAt(0).setTag(2); // 루브레터
            tabLayout.getTabAt(1).setCustomView(R.layout.room_tab_best);
            tabLayout.getTabAt(1).setTag(3); // 베스트레터
            tabLayout.getTabAt(2).setCustomView(R.layout.room_tab_fan);
            tabLayout.getTabAt(2).setTag(1); // 팬레터
        }
        else
        {
            tabLayout.getTabAt(0).setCustomView(R.layout.room_tab_best);
            tabLayout.getTabAt(0).setTag(3); // 베스트레터
            tabLayout.getTabAt(1).setCustomView(R.layout.room_tab_fan);
            tabLayout.getTabAt(1).setTag(1); // 팬레터
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Each tab's custom layout must contain a TextView with id textView, or this
                // lookup and the color change fail.
                TextView v = (TextView) tab.getCustomView().findViewById(R.id.textView);
                v.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));

                // The tag is stored as an Integer and unboxed here, so a tab without a tag would
                // throw.
                int letterType = (int) tab.getTag();
                String type = "";
                // Shows the shared filter container and slides in this tab's own FilterLayout. For
                // example, moving from best (3) to fan (1) shows the fan layout here, while
                // onTabUnselected slides the best one out.
                if (letterType == 3)
                {
                    type = "LETTER_TYPE_BEST";
                    // 베스트레터
                    filterLayout.setVisibility(View.VISIBLE);
                    bestFilterLayout.show(true);
                }
                else
                if (letterType == 1)
                {
                    type = "LETTER_TYPE_FAN";
                    // 팬레터
                    filterLayout.setVisibility(View.VISIBLE);
                    fanFilterLayout.show(true);
                }
                else
                if (letterType == 2)
                {
                    // The luv tab has no filter, so the whole container is made invisible instead
                    // of any layout sliding.
                    type = "LETTER_TYPE_LUV";
                    // 루브레터 필터는 없다.
                    filterLayout.setVisibility(View.INVISIBLE);
                }
                else
                    Assert.assertTrue(false);

                Logger.d("@@@@ onTabSelected.... " + type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {
                // Unselected tabs get the translucent text color, the opposite of the color
                // onTabSelected sets.
                TextView v = (TextView) tab.getCustomView().findViewById(R.id.textView);
                v.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_80ffffff, null));

                int letterType = (int) tab.getTag();
                String type = "";

                if (letterType == 3)
                {
                    type = "LETTER_TYPE_BEST";
                    // 베스트레터
                    bestFilterLayout.hide(true);
                }
                else
                if (letterType == 1)
                {
                    type = "LETTER_TYPE_FAN";
                    // 팬레터
                    fanFilterLayout.hide(true);
                }
                else
                if (letterType == 2)
                    type = "LETTER_TYPE_LUV";                        // 루브레터 필터는 없다. 필터 레이아웃을 숨길 필요는 없다.
                else
                    Assert.assertTrue(false);

                Logger.d("@@@@ onTabUnselected.... " + type);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {
                // Reselecting only restores the selected text color. That tab's filter layout is
                // already showing, so show is not called again.
                TextView v = (TextView) tab.getCustomView().findViewById(R.id.textView);
                v.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_ffffff, null));

                int letterType = (int) tab.getTag();
                String type = "";

                if (letterType == 3)
                    type = "LETTER_TYPE_BEST";      // 베스트레터 아무것도 하지 않음 (filterLayout 는 이미 열려 있다.)
                else
                if (letterType == 1)
                    type = "LETTER_TYPE_FAN";       // 팬레터 아무것도 하지 않음 (filterLayout 는 이미 열려 있다.)
                else
                if (letterType == 2)
                    type = "LETTER_TYPE_LUV";       // 루브레터 아무것도 하지 않음
                else
                    Assert.assertTrue(false);

                Logger.d("@@@@ onTabReselected.... " + type);
            }
        });

        // 시작시에는 첫번째 탭을 선택한다.
        tabLayout.getTabAt(0).select();

        // 탭 레이아웃의 전체 높이에서 여백을 준 높이
        best.setFirstItemOffsetTop(40);
        // Both filterable lists get the same first-item offset of 40. The luv list gets no offset.
        fan.setFirstItemOffsetTop(40);

        // Each FilterLayout binds to its own container view in this activity's layout and keeps
        // its letter type for the callback.
        luvFilterLayout = new FilterLayout(this, findViewById(R.id.luvFilterLayout), 2);
        bestFilterLayout = new FilterLayout(this, findViewById(R.id.bestFilterLayout), 3);
        fanFilterLayout = new FilterLayout(this, findViewById(R.id.fanFilterLayout), 1);

        // The starting states use hide(false) and show(false), which run with a 1 ms animation.
        // With the space off, best is the first tab, so its filter starts open. With the space on,
        // luv is first and every filter starts closed.
        if (isOn)
        {
            luvFilterLayout.hide(false);
            bestFilterLayout.hide(false);
            fanFilterLayout.hide(false);
        }
        else
        {
            luvFilterLayout.hide(false);
            bestFilterLayout.show(false);
            fanFilterLayout.hide(false);
        }

        imagePicker = new ImagePicker(this);
        imagePicker.setCacheLocation(300);
        imagePicker.setImagePickerCallback(new ImagePickerCallback()
        {

            @Override
            public void onImagesChosen(List<ChosenImage> list)
            {
                // Only the last chosen image's path is kept after the loop. An empty list leaves
                // path empty, so nothing is cropped.
                String path = "";
                for (int i = 0; i < list.size(); i++)
                {
                    ChosenImage ci = list.get(i);
                    path = ci.getOriginalPath();
                    Logger.d("onImageChosen " + path);
                }

                if (path.length() > 0)
                {
                    // 선택한 이미지를 잘라낸 결과는 onActivityResult 에서 업로드한다.
                    Uri uri = Uri.fromFile(new File(path));
                    // The crop is fixed to a 480:344 aspect ratio, about 1.4 to 1. Its result
                    // comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(uri)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAspectRatio(480, 344)
                            .setFixAspectRatio(true)
                            .start(RoomBaseActivity.this);
                }
            }

            @Override
            public void onError(String s)
            {
                Logger.e(s);
            }
        });
    }

    /**
     * 액티비티 제목을 변경한다.
     *
     * @param starActivityName
     */
    protected void setStarActivityName(String starActivityName)
    {
        // An empty name fails the assertion, so the title derived from the space type must not be
        // empty.
        Assert.assertTrue(starActivityName.length() > 0);
        toolbar.setTitle(starActivityName);
    }

    /**
     * 스페이스 메인 이미지를 설정한다.
     *
     * @param mainImage
     */
    protected void setMainImage(String mainImage)
    {
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk. The sample-house
        // placeholder shows while the image is loading.
        Glide.with(this).load(mainImage)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.img_sample_house)
                .crossFade().into(this.mainImage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.room, menu);
        // Stored before setIsMemberMenu runs, because that method does nothing while menu is null.
        // The call to setIsMember in onCreate happened before this menu existed, so this call sets
        // the items for the first time.
        this.menu = menu;
        if (spaceInfo.getIsMember().equals("y"))
            setIsMemberMenu(true);
        else
            setIsMemberMenu(false);
        return true;
    }

    private void setIsMemberMenu(boolean isMember)
    {
        if (menu != null)
        {
            // 멤버/비멤버의 오른쪽 드롭다운 메뉴의 활성화/비활성화를 처리한다.
            // 목록 편집, 하트 선물하기.
            MenuItem menuItem = menu.findItem(R.id.action_more);

            final UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();
            // Only the user whose id equals roomInfo's best user id sees the edit item, and that
            // item is the way into changing the main image.
            if (!roomInfo.getBestUserId().equals(userId))
            {
                // 방장이 아니면 "목록 편집" 메뉴 비활성화
                menuItem.getSubMenu().findItem(R.id.action_edit).setVisible(false);
            }
            else
                menuItem.getSubMenu().findItem(R.id.action_edit).setVisible(true);

            // The heart-gift item depends on membership, not on ownership.
            if (!isMember)
                menuItem.getSubMenu().findItem(R.id.action_donate).setVisible(false);
            else
                menuItem.getSubMenu().findItem(R.id.action_donate).setVisible(true);
        }
    }

    /**
     * 현재 액티비티가 로딩된 시점에서 현재 스페이스의 멤버 여부에 따라
     * UI를 변경한다.
     *
     * @param isMember
     */
    protected void setIsMember(boolean isMember)
    {
        // Members see no lock overlay and get the write icon. Non-members get the lock overlay and
        // the move-in icon, which matches what the fab listener does for each.
        if (isMember)
        {
            lockLayout.setVisibility(View.GONE);
            fab.setImageResource(R.drawable.ic_wriite);
        }
        else
        {
            lockLayout.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.ic_move_in_white);
        }
        // Also updates the dropdown when the menu already exists, so a change in membership shows
        // there without rebuilding the menu.
        setIsMemberMenu(isMember);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        boolean processed = true;
        int id = item.getItemId();
        // Both the home arrow and the close item finish the screen. Any id not listed here goes to
        // the superclass, and its result is returned.
        switch (id)
        {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_close:
                finish();
                break;
            case R.id.action_search:
                gotoSearch();
                break;
            case R.id.action_edit:
                onClick_Edit();
                break;
            case R.id.action_space_info:
                onClick_Info();
                break;
            case R.id.action_donate:
                onClick_GiveHeart();
                break;
            default:
                processed = super.onOptionsItemSelected(item);
                break;
        }

        return processed;
    }

    /**
     * 검색 액티비티로 액티비티 전환
     */
    private void gotoSearch()
    {
        // Passes only spaceInfo, under the same key the launch intent uses.
        Intent intent = new Intent(this, RoomSearchActivity.class);
        intent.putExtra("space_info", spaceInfo);
        startActivity(intent);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    /**
     * 드롭다운 메뉴 항목에서 "공간 정보"를 선택한 경우
     */
    void onClick_Info()
    {
        requestInfo();
    }

    /**
     * 드롭다운 메뉴 항목에서 "하트 선물하기"를 선택한 경우
     */
    void onClick_GiveHeart()
    {
        requestGiveHeart();
    }

    /**
     * 드롭다운 메뉴 항목에서 "목록 편집"을 선택한 경우
     */
    void onClick_Edit()
    {
        // 파일읽기/쓰기 권한 체크
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED)
        {
            // 권한이 없을 때
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                // shouldShowRequestPermissionRationale: 이 앱에서 이번이 처음이면 false
                // 거부 누르면 true

            }
            // Asks for read and write storage together under request code 100, which
            // onRequestPermissionsResult matches. The picker only opens from that callback once
            // both are granted.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        }
        else
        {
            // 권한이 있을 때 이미지 선택창 열기
            imagePicker.pickImage();
        }
    }

    /**
     * 레터 미션을 요청한다.
     */
    void onClick_Mission()
    {
        requestLetterMission();
    }

    /**
     * 비 멤버 상태에서 자물쇠 마크가 있을 때 눌려졌을 때의 처리
     * 스페이스 정책에 따라 유료/무료로 분기 한다.
     */
    void onClick_EnterRoom()
    {
        ConfirmDialog dialog = new ConfirmDialog(this);
        // A needHeart value of 0 picks the free-entry message, and any other value picks the paid
        // one. In both cases, only the positive button calls requestEnterRoom.
        if (spaceInfo.getNeedHeart() == 0)
        {
            // 무료일때.
            dialog.setMessage(getString(R.string.message_confirm_enter_space_free));
        }
        else
        {
            dialog.setMessage(getString(R.string.message_confirm_enter_space));
        }
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener()
        {
            @Override
            public void onPositiveClick()
            {
                requestEnterRoom();
            }

            @Override
            public void onNegativeClick()
            {

            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // Picker results go back to imagePicker, which then calls onImagesChosen. A cancelled
            // pick does nothing.
            case Picker.PICK_IMAGE_DEVICE:
                if (resultCode == RESULT_OK)
                    imagePicker.submit(data);
                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The crop result is read before resultCode is checked. RESULT_OK uploads the
                // image, the cropper's error code shows a failure dialog, and a cancel is ignored.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK)
                {
                    Uri resultUri = result.getUri();
                    requestUpdateMainImage(resultUri);
                }
                else
                if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                {
                    Exception error = result.getError();
                    Logger.e(String.valueOf(error));
                    showDialog(Result.getMessage(Result.ERROR_FAILED));
                }

                break;
        }
    }

    /**
     * spaceInfo 메인 이미지를 업데이트 한다.
     *
     * @param uri
     */
    private void requestUpdateMainImage(Uri uri)
    {
        final UserData ud = UserData.getInstance();

        // 서버로 이미지를 전송한다.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(uri.getPath()));
        // The random UUID is the file name given to the image part sent to the server.
        String uuid = UUID.randomUUID().toString();
        String fileName = uuid + ".jpg";
        // The image goes under the form field "image". The user id and the space id travel as
        // separate text parts beside it.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", uuid, requestFile);
        String userId = ud.getUserInfo().getUserId();
        RequestBody bodyUserId = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody bodySpaceId = RequestBody.create(MediaType.parse("multipart/form-data"), Integer.toString(spaceInfo.getSpaceId()));

        Call<UpdateRoomMainImageResponse> call = HttpService2.api.updateRoomMainImage(bodyUserId, bodySpaceId, body);
        // The progress indicator shown here is hidden on every exit of both callbacks: an empty
        // body, an error code, success and a network failure.
        showNetworkProgress();
        call.enqueue(new Callback<UpdateRoomMainImageResponse>()
        {
            @Override
            public void onResponse(Call<UpdateRoomMainImageResponse> call, Response<UpdateRoomMainImageResponse> response)
            {
                final UpdateRoomMainImageResponse res = response.body();
                // Retrofit gives a null body when the response has none to convert, for example an
                // HTTP error status. In that case only the response is logged, and no dialog is
                // shown.
                if (res == null)
                {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A code of 0 means success. Any other code is turned into a user-facing message
                // by Result.getMessage.
                if (code != 0)
                {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                }
                else
                {
                    Logger.d(res.toString());

                    // 스페이스 정보 업데이트
                    ud.updateSpaceMainImage(spaceInfo.getSpaceId(), res.getMainImagePath());

                    // 메인 이미지 갱신
                    spaceInfo.setMainImage(res.getMainImagePath());
                    setMainImage(spaceInfo.getMainImage());
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<UpdateRoomMainImageResponse> call, Throwable t)
            {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * 권한 결과를 처리한다.
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case 100:
            {
                // Success needs both entries granted, in the read-then-write order they were
                // requested. Otherwise the agreement message is shown and no picker opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED)
                {
                    // 읽기 권한을 얻었다.
                    imagePicker.pickImage();
                }
                else
                {
                    // 권한을 거부 했다. 권한 동의 안내를 표시한다.
                    showToastLong(message_permission_agree);
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 하위 액티비티에서 구현하는 동작
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    abstract void requestInfo();        // 드롭다운 메뉴에서 공간정보를 선택했을 때

    /**
     * Subclass hooks. gotoEditor runs from the fab for members, requestEnterRoom from the positive
     * button of the enter dialog, requestInfo and requestGiveHeart from the dropdown, and
     * requestLetterMission from onClick_Mission.
     */
    abstract void gotoEditor();    // 룸 에디터로 전환

    abstract void requestEnterRoom();           // 입장 확인을 선택한 경우

    abstract void requestGiveHeart();           // 하트 선물하기를 선택한 경우

    abstract void requestLetterMission();       // 레터 미션 요청

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 레터 필터 레이아웃
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////
    class FilterLayout
    {
        /**
         * These fields are bound in the constructor against the container passed in, not against
         * the activity. Each instance therefore holds the views inside its own container.
         */
        @BindView(R.id.filterCount)
        TextView filterCount;
        @BindView(R.id.filterImageView)
        ImageView filterImageView;
        @BindView(R.id.filterText)
        TextView filterText;
        @BindView(R.id.menu)
        LinearLayout menu;
        @BindView(R.id.filterButton1)
        CustomToggleButton filterButton1;
        @BindView(R.id.filterButton2)
        CustomToggleButton filterButton2;
        @BindView(R.id.filterButton3)
        CustomToggleButton filterButton3;
        @BindView(R.id.filterButton4)
        CustomToggleButton filterButton4;
        @BindView(R.id.filterButton5)
        CustomToggleButton filterButton5;

        /**
         * Duration in milliseconds for animated slides. Non-animated calls use 1 instead.
         */
        final long speed = 300L;
        RoomBaseActivity activity;
        FrameLayout view;
        /**
         * Bit i is set while toggle button i+1 is checked. For example, buttons 1 and 3 checked
         * gives binary 101, which is 5.
         */
        int filter = 0;        // 선택된 필터 버튼의 비트마스크
        int letterType = 0;        // 1: 팬레터, 2: 루브레터, 3: 베스트레터

        public FilterLayout(RoomBaseActivity activity, View view, int letterType)
        {
            this.activity = activity;
            this.letterType = letterType;
            ButterKnife.bind(this, view);
            this.view = (FrameLayout) view;
            // The count badge starts hidden because filter starts at 0.
            filterCount.setVisibility(View.INVISIBLE);
        }

        public void show(boolean animation)
        {
            // Non-animated calls still run the same animation with a 1 ms duration, so the
            // listener below sets visibility the same way on both paths.
            int speed = animation ? (int) this.speed : 1;

            // Slides from one full height of the view above its place (relative y of -1) down into
            // its place (y of 0).
            TranslateAnimation ani = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0
            );
            ani.setDuration(speed);
            ani.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    // The container is made visible at the start so the slide-in can be seen. The
                    // menu is shown again because hide(false) may have made it invisible.
                    view.setVisibility(View.VISIBLE);
                    menu.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            view.startAnimation(ani);
        }

        public void hide(boolean animation)
        {
            // Only the instant hide clears the menu up front. The animated hide leaves it visible
            // so it can be seen sliding away.
            if (!animation)
                menu.setVisibility(View.INVISIBLE);

            int speed = animation ? (int) this.speed : 1;
            // Slides from its place up by its own height, then onAnimationEnd takes it out of the
            // layout with GONE.
            TranslateAnimation ani = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, -1
            );
            ani.setDuration(speed);
            ani.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });

            view.startAnimation(ani);
        }

        /**
         * Buttons 1 to 5 map to bits 0 to 4. Each handler passes the button's current checked
         * state.
         */
        @OnClick(R.id.filterButton1)
        void onClick_Filter1(CustomToggleButton button)
        {
            onClick_Filter(0, button.isChecked());
        }

        @OnClick(R.id.filterButton2)
        void onClick_Filter2(CustomToggleButton button)
        {
            onClick_Filter(1, button.isChecked());
        }

        @OnClick(R.id.filterButton3)
        void onClick_Filter3(CustomToggleButton button)
        {
            onClick_Filter(2, button.isChecked());
        }

        @OnClick(R.id.filterButton4)
        void onClick_Filter4(CustomToggleButton button)
        {
            onClick_Filter(3, button.isChecked());
        }

        @OnClick(R.id.filterButton5)
        void onClick_Filter5(CustomToggleButton button)
        {
            onClick_Filter(4, button.isChecked());
        }

        /**
         * Tapping the filter icon unchecks every button and clears every bit, then reports filter
         * 0 to the activity. The call resolves to the activity's two-int onClick_Filter, not to
         * this class's overloads.
         */
        @OnClick(R.id.filterImageView)
        void onClick_Filter(View view)
        {
            filterButton1.setChecked(false);
            setFilterButton(0, false);
            filterButton2.setChecked(false);
            setFilterButton(1, false);
            filterButton3.setChecked(false);
            setFilterButton(2, false);
            filterButton4.setChecked(false);
            setFilterButton(3, false);
            filterButton5.setChecked(false);
            setFilterButton(4, false);

            activity.onClick_Filter(letterType, filter);
        }

        /**
         * Sets or clears one bit, then recounts the five bits to update the badge. With no bits
         * set, the text turns white and the badge is hidden. With, for example, 2 bits set, the
         * tertiary color, the count icon and a badge reading "2" appear.
         */
        private void setFilterButton(int filterType, boolean isChecked)
        {
            if (isChecked)
                filter |= 1 << filterType;
            else
                filter &= ~(1 << filterType);

            Logger.d(String.format("filter %x %d", filter, filter));

            // 선택된 필터 버튼의 개수를 센다.
            int setFlag = 0;
            for (int i = 0; i < 5; i++)
            {
                int mask = 1 << i;
                if ((filter & mask) == mask)
                    setFlag++;
            }

            if (setFlag == 0)
            {
                filterText.setTextColor(ContextCompat.getColor(activity, R.color.color_ffffff));
                filterImageView.setImageResource(R.drawable.btn_filter_normal);
                filterCount.setVisibility(View.INVISIBLE);
            }
            else
            {
                filterText.setTextColor(ContextCompat.getColor(activity, R.color.room_tertiary));
                filterImageView.setImageResource(R.drawable.btn_filter_count);
                filterCount.setVisibility(View.VISIBLE);
            }
            // The count text is updated even while the badge is hidden.
            filterCount.setText(Integer.toString(setFlag));
        }

        /**
         * Each toggle reports the whole updated mask, not just the bit that changed, so the
         * receiver gets the complete filter.
         */
        private void onClick_Filter(int attr, boolean isChecked)
        {
            setFilterButton(attr, isChecked);

            activity.onClick_Filter(letterType, filter);
        }
    }

    /**
     * 팬레터 / 베스트레터 필터를 선택한 경우
     *
     * @param letterType
     * @param filter
     */
    private void onClick_Filter(int letterType, int filter)
    {
        // Only fan (1) and best (3) have filtered lists. Luv (2), whose FilterLayout is only ever
        // hidden, and any other value fail the assertion.
        if (letterType == 1)
            fan.requestListWithFilter(filter);
        else if (letterType == 3)
            best.requestListWithFilter(filter);
        else
            Assert.assertTrue(false);
    }
}
