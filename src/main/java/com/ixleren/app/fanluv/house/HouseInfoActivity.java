/*
 * Shows a space's house details and lets the user act on it: donate, open the staff and member
 * screens, leave the space and, for staff types 1 and 2, change the main image and the base report
 * count. State arrives as parcelables in the launching intent or a saved bundle, is written back
 * on save, and onCreate reads it to fill the views through initData. Each server action follows
 * one pattern: show progress, enqueue a Retrofit call, treat code 0 as success or else show the
 * mapped message, and hide progress on every path. Changing the image passes through a permission
 * check, the picker, the cropper and a multipart upload, linked together by onActivityResult.
 * finish always hands the current spaceInfo back to the caller.
 */
package com.ixleren.app.fanluv.house;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.firebase.FirebaseUtils;
import com.ixleren.app.fanluv.heartbox.DonateActivity;
import com.ixleren.app.fanluv.myspace.MySpaceActivity;
import com.ixleren.app.fanluv.service.ExitSpaceRequest;
import com.ixleren.app.fanluv.service.ExitSpaceResponse;
import com.ixleren.app.fanluv.service.GetMemberListRequest;
import com.ixleren.app.fanluv.service.GetMemberListResponse;
import com.ixleren.app.fanluv.service.HouseDetailInfo;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.StaffInfo;
import com.ixleren.app.fanluv.service.UpdateBaseReportCountRequest;
import com.ixleren.app.fanluv.service.UpdateBaseReportCountResponse;
import com.ixleren.app.fanluv.service.UpdateSpaceMainImageResponse;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.library.CustomButton;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.TypefaceProvider;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
 * Extends BaseActivity, whose restore and save hooks are overridden below and whose progress,
 * dialog and toast helpers are used by every request.
 */
public class HouseInfoActivity extends BaseActivity {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout cToolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rank)
    TextView rank;

    @BindView(R.id.heartCount)
    TextView heartCount;

    @BindView(R.id.starActivityName)
    TextView starActivityName;

    @BindView(R.id.createDt)
    TextView createDt;

    @BindView(R.id.master)
    TextView master;

    @BindView(R.id.houseRank)
    TextView houseRank;

    @BindView(R.id.todayVisit)
    TextView todayVisit;

    @BindView(R.id.memberCount)
    TextView memberCount;

    @BindView(R.id.accmHeart)
    TextView accmHeart;

    @BindView(R.id.prevHeart)
    TextView prevHeart;

    @BindView(R.id.curHeart)
    TextView curHeart;

    /**
     * Enabled only for members; its click asks for confirmation before the exit request is sent.
     */
    @BindView(R.id.dropButton)
    CustomButton dropButton;

    /**
     * Tapping this frame starts the image change flow; it is visible only for staff types 1 and 2.
     */
    @BindView(R.id.editMainImage)
    FrameLayout editMainImage;

    /**
     * Opens the base report count dialog; it is visible under the same staff type rule as
     * editMainImage.
     */
    @BindView(R.id.editReportCount)
    FrameLayout editReportCount;

    @BindView(R.id.mainImage)
    ImageView mainImage;

    /**
     * Filled with three formatted numbers: accumulated rank, previous rank and house count.
     */
    @BindString(R.string.format_space_rank)
    String format_house_rank;

    /**
     * Filled with previous heart count, previous rank and house count.
     */
    @BindString(R.string.format_space_heart_count)
    String format_house_heart_count;

    /**
     * Filled with the star activity name in the leave confirmation.
     */
    @BindString(R.string.format_exit)
    String format_exit;

    @BindString(R.string.format_member_count)
    String format_member_count;

    @BindString(R.string.format_count)
    String format_count;

    /**
     * Filled with the current base report count as the dialog title.
     */
    @BindString(R.string.format_base_report_count)
    String format_base_report_count;

    @BindString(R.string.message_use_after_enter)
    String message_use_after_enter;

    @BindString(R.string.message_permission_agree)
    String message_permission_agree;

    /**
     * Request codes for child screens; onActivityResult tells results apart by these, so they must
     * differ from the picker and cropper codes handled in the same switch.
     */
    private final int REQUEST_HOUSE_STAFF_ACTIVITY = 1;

    private final int REQUEST_HOUSE_MEMBER_ACTIVITY = 2;

    /**
     * Space summary shared with every child screen and returned by finish, so a new main image set
     * here reaches the caller.
     */
    private SpaceInfo spaceInfo;

    /**
     * House figures shown by initData; its base report count is updated in place after a
     * successful change, so the next dialog opens with the new value.
     */
    private HouseDetailInfo detailInfo;

    /**
     * The user's role here; its staff type decides whether the edit controls are shown.
     */
    private HouseUserInfo houseUserInfo;

    /**
     * Sent to the staff and member screens and replaced by the list they return.
     */
    private ArrayList<StaffInfo> staffInfos = new ArrayList<StaffInfo>();

    /**
     * Created in onCreate and reused by the edit click, the permission result and the activity
     * result, all of which expect it to exist.
     */
    private ImagePicker imagePicker;

    /**
     * Fills state from the launching intent; the assert throws if the staff list extra is absent,
     * while the other three extras are taken as given.
     */
    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ HouseInfoActivity.onRestoreFromIntent");
        spaceInfo = intent.getParcelableExtra("space_info");
        detailInfo = intent.getParcelableExtra("house_detail_info");
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        staffInfos = intent.getParcelableArrayListExtra("staff_info_list");
        Assert.assertNotNull(staffInfos);
    }

    /**
     * Reads the same four keys that onSaveToBundle writes, so the two methods must stay in step.
     */
    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ HouseInfoActivity.onRestoreFromBundle");
        spaceInfo = savedInstanceState.getParcelable("space_info");
        detailInfo = savedInstanceState.getParcelable("house_detail_info");
        houseUserInfo = savedInstanceState.getParcelable("house_user_info");
        staffInfos = savedInstanceState.getParcelableArrayList("staff_info_list");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ HouseInfoActivity.onSaveToBundle");
        outState.putParcelable("space_info", spaceInfo);
        outState.putParcelable("house_detail_info", detailInfo);
        outState.putParcelable("house_user_info", houseUserInfo);
        outState.putParcelableArrayList("staff_info_list", staffInfos);
    }


    /**
     * Relies on the restore hooks having set spaceInfo, detailInfo and houseUserInfo before it
     * runs, since all three are read here without null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_info);
        // Binding must come before any use of the annotated views and strings, which are null
        // until then.
        ButterKnife.bind(this);
        final Typeface tf = TypefaceProvider.get(this, "NotoSansKR-Regular.otf");
        cToolbar.setCollapsedTitleTypeface(tf);
        cToolbar.setExpandedTitleTypeface(tf);
        cToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.LEFT);
        toolbar.setTitle(SpaceType.getStarActivityName(spaceInfo));
        setSupportActionBar(toolbar);
        setMainImage(spaceInfo.getMainImage());
        initData();
        // Leaving is allowed only when the member flag is the string y; any other value disables
        // the button.
        if (spaceInfo.getIsMember().equals("y")) {
            dropButton.setEnabled(true);
        } else {
            dropButton.setEnabled(false);
        }
        int staffType = houseUserInfo.getStaffType();
        // Only staff types 1 and 2 may edit the image and report count; every other type hides
        // both frames, so their click handlers can't be reached.
        if (staffType == 1 || staffType == 2) {
            editMainImage.setVisibility(View.VISIBLE);
            editReportCount.setVisibility(View.VISIBLE);
        } else {
            editMainImage.setVisibility(View.GONE);
            editReportCount.setVisibility(View.GONE);
        }

        // The picker reports chosen images through the callback set below, once onActivityResult
        // passes it the picker result via submit.
        imagePicker = new ImagePicker(this);
        imagePicker.setCacheLocation(300);

        imagePicker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> images) {
                String imagePath = "";
                // Only the last image's path survives the loop; with an empty list the path stays
                // empty and no crop starts.
                for (int i = 0; i < images.size(); i++) {
                    ChosenImage ci = images.get(i);
                    imagePath = ci.getOriginalPath();
                    Logger.d("onImageChosen " + imagePath);
                }
                if (imagePath.length() > 0) {
                    Uri uri = Uri.fromFile(new File(imagePath));
                    // Opens the cropper with the ratio fixed at 480 by 344 and a rectangular
                    // shape; its result returns to onActivityResult under the cropper's request
                    // code, which triggers the upload.
                    CropImage.activity(uri)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .setAspectRatio(480, 344)
                            .setFixAspectRatio(true)
                            .start(HouseInfoActivity.this);

                }
            }

            @Override
            public void onError(String s) {
                Logger.e(s);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu._default, menu);
        return true;
    }


    /**
     * Glide shows the sample house drawable until the image at path loads, then cross-fades;
     * called at start and again after a successful upload.
     */
    private void setMainImage(String path) {
        Glide.with(this)
                .load(path)
                .placeholder(R.drawable.img_sample_house)
                .crossFade()
                .into(mainImage);
    }

    /**
     * Picking needs storage permission; when it is missing, read and write are both requested
     * under code 100 and picking resumes in onRequestPermissionsResult, otherwise the picker opens
     * at once.
     */
    @OnClick(R.id.editMainImage)
    void onClick_EditMainImage(View view) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {

            }
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            imagePicker.pickImage();
        }
    }

    @OnClick(R.id.editReportCount)
    void onClick_EditReportCount(View view) {
        Logger.d("onClick_EditReportCount");
        // Fixed choices offered for the base report count, in ascending order.
        ArrayList<Integer> items = new ArrayList();
        items.add(3);
        items.add(5);
        items.add(7);
        items.add(10);
        items.add(15);
        items.add(20);
        items.add(30);
        // Finds the position of the current count among the choices, for example a current count
        // of 7 gives index 2; a count not in the list leaves -1 as the selection passed to the
        // dialog.
        int selectedIndex = -1;
        for (int i=0; i<items.size(); i++) {
            if (items.get(i) == detailInfo.getBaseReportCount()) {
                selectedIndex = i;
            }
        }

        final BaseReportCountDialog dialog = new BaseReportCountDialog(this);
        dialog.setTitle(String.format(format_base_report_count, detailInfo.getBaseReportCount()));
        dialog.setItems(items);
        dialog.setSelectedIndex(selectedIndex);
        dialog.setOnClickListener(new BaseReportCountDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                // Maps the chosen position back to its value, for example index 4 sends 15 to the
                // server.
                int index = dialog.getSelectedIndex();
                int value = items.get(index);
                requestBaseReportCount(value);
                Logger.d("BaseReportCountDialog onPositiveClick " + "selected index "+ index);

            }

            @Override
            public void onNegativeClick() {
                Logger.d("BaseReportCountDialog onNegativeClick");

            }
        });
        dialog.show();
    }

    /**
     * Sends the new base report count for this user and space; on success detailInfo takes the
     * value echoed back in the response rather than the one sent.
     */
    private void requestBaseReportCount(int value) {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserId();
        final UpdateBaseReportCountRequest req = new UpdateBaseReportCountRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setBaseReportCount(value);
        Call<UpdateBaseReportCountResponse> call = HttpService.api.updateBaseReportCount(req);
        // Progress is shown before the call is queued, and each callback branch below hides it
        // again.
        showNetworkProgress();
        call.enqueue(new Callback<UpdateBaseReportCountResponse>() {
            @Override
            public void onResponse(Call<UpdateBaseReportCountResponse> call, Response<UpdateBaseReportCountResponse> response) {
                UpdateBaseReportCountResponse res = response.body();
                // A missing body, as for an unsuccessful HTTP status, is logged with the status
                // code and ends handling without a dialog.
                if (res == null) {
                    Logger.e("response body is null: " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // Nonzero codes are application errors; Result maps each to a message shown to the
                // user, and local state stays unchanged.
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    detailInfo.setBaseReportCount(res.getBaseReportCount());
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
     * Fills every label from spaceInfo and detailInfo; most labels start as a dash and are
     * replaced only when the data gives a value to show.
     */
    private void initData() {
        rank.setText(String.format("%d", spaceInfo.getRank()));
        heartCount.setText(String.format(NumberFormat.toStringFromNumber(spaceInfo.getHeartCount())));
        starActivityName.setText(SpaceType.getStarActivityName(spaceInfo));
        createDt.setText("-");
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Parsing and reformatting with the same pattern keeps only the date part, because
            // parse stops after yyyy-MM-dd and ignores trailing text; unparsable input leaves the
            // dash.
            final Date inputDate = simpleDateFormat.parse(detailInfo.getCreateDt());
            createDt.setText(simpleDateFormat.format(inputDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        master.setText("-");
        // An empty master nickname keeps the dash.
        if (detailInfo.getMasterNickname().length() > 0) {
            master.setText(detailInfo.getMasterNickname());
        }
        houseRank.setText(String.format(format_house_rank, NumberFormat.toStringFromNumber(detailInfo.getAccmRank()),
                NumberFormat.toStringFromNumber(detailInfo.getPrevRank()),
                NumberFormat.toStringFromNumber(detailInfo.getHouseCount())));

        todayVisit.setText(NumberFormat.toStringFromNumber(detailInfo.getTodayVisit()));
        // Members with a nonzero visit count see it wrapped in the member count format; everyone
        // else sees the bare number.
        if (spaceInfo.getIsMember().equals("y") && detailInfo.getTodayVisit() != 0) {
            todayVisit.setText(String.format(format_member_count,
                    NumberFormat.toStringFromNumber(detailInfo.getTodayVisit())));
        }
        memberCount.setText("-");
        // A member count of zero shows as a dash rather than a formatted zero.
        if (detailInfo.getMemberCount() != 0) {
            memberCount.setText(String.format(format_member_count,
                    NumberFormat.toStringFromNumber(detailInfo.getMemberCount())));
        }
        accmHeart.setText("-");
        // The same zero rule applies to accumulated hearts, using the plain count format.
        if (detailInfo.getAccmHeart() != 0) {
            accmHeart.setText(String.format(format_count,
                    NumberFormat.toStringFromNumber(detailInfo.getAccmHeart())));
        }
        prevHeart.setText("-");
        // The dash is always replaced here, so this row always shows previous heart, previous rank
        // and house count.
        prevHeart.setText(String.format(format_house_heart_count,
                NumberFormat.toStringFromNumber(detailInfo.getPrevHeart()),
                NumberFormat.toStringFromNumber(detailInfo.getPrevRank()),
                NumberFormat.toStringFromNumber(detailInfo.getHouseCount())));
        curHeart.setText("-");
        // The current heart count is shown only to members; others keep the dash.
        if (spaceInfo.getIsMember().equals("y")) {
            curHeart.setText(String.format(format_count,
                    NumberFormat.toStringFromNumber(detailInfo.getCurHeart())));
        }
    }

    /**
     * Donating is reserved for members; others get the message asking them to enter first.
     */
    @OnClick(R.id.donateButton)
    void onClick_Donate(View view) {
        if (spaceInfo.getIsMember().equals("y") == false) {
            showDialog(message_use_after_enter);
        } else {
            Intent intent = new Intent(this, DonateActivity.class);
            intent.putExtra("space_info", spaceInfo);
            startActivity(intent);
        }
    }

    /**
     * The staff screen opens for anyone; its result may carry an updated staff list, handled in
     * onActivityResult.
     */
    @OnClick(R.id.staffButton)
    void onClick_Staff(View view) {
        Intent intent = new Intent(this, HouseStaffListActivity.class);
        intent.putExtra("space_info", spaceInfo);
        intent.putExtra("house_user_info", houseUserInfo);
        intent.putParcelableArrayListExtra("staff_info_list", staffInfos);
        startActivityForResult(intent, REQUEST_HOUSE_STAFF_ACTIVITY);
    }

    /**
     * For members, fetches the rank lists first so the member screen starts with server data;
     * non-members get the enter-first message and no request is sent.
     */
    @OnClick(R.id.memberButton)
    void onClick_Member(View view) {
        if (spaceInfo.getIsMember().equals("y") == false) {
            showDialog(message_use_after_enter);
        } else {

            final UserData ud = UserData.getInstance();
            GetMemberListRequest req = new GetMemberListRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setSpaceId(spaceInfo.getSpaceId());
            Call<GetMemberListResponse> call = HttpService.api.getMemberList(req);
            showNetworkProgress();
            call.enqueue(new Callback<GetMemberListResponse>() {
                @Override
                public void onResponse(Call<GetMemberListResponse> call, Response<GetMemberListResponse> response) {
                    GetMemberListResponse res = response.body();
                    if (res == null) {
                        Logger.e("response body is null: " + response.code());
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
                        // Throws if the response fails its own validity check, so the member
                        // screen never opens with an invalid response.
                        Assert.assertTrue(res.isValid());
                        // Passes both rank lists alongside the shared state; the staff list comes
                        // back through onActivityResult.
                        Intent intent = new Intent(HouseInfoActivity.this, HouseMemberListActivity.class);
                        intent.putExtra("space_info", spaceInfo);
                        intent.putExtra("house_user_info", houseUserInfo);
                        intent.putExtra("rank_info", res.getRankInfo());
                        intent.putParcelableArrayListExtra("staff_info_list", staffInfos);
                        intent.putParcelableArrayListExtra("member_rank_info_list", res.getRankList());
                        intent.putParcelableArrayListExtra("member_accm_rank_info_list", res.getAccmRankList());
                        startActivityForResult(intent, REQUEST_HOUSE_MEMBER_ACTIVITY);
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<GetMemberListResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    /**
     * Leaving needs confirmation; only the positive button sends the exit request, and the
     * negative one does nothing here.
     */
    @OnClick(R.id.dropButton)
    void onClick_Drop(View view) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(String.format(format_exit, SpaceType.getStarActivityName(spaceInfo)));
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestExit();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }


    /**
     * Every exit from this screen, including after leaving the space, reports RESULT_OK with the
     * current spaceInfo, so callers see changes such as a new main image.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("space_info", spaceInfo);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Leaves the space on the server, then drops it from local user data and unsubscribes its
     * newsletter topic before restarting at MySpaceActivity.
     */
    private void requestExit() {
        final UserData ud = UserData.getInstance();

        ExitSpaceRequest req = new ExitSpaceRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        Call<ExitSpaceResponse> call = HttpService.api.exitSpace(req);
        showNetworkProgress();
        call.enqueue(new Callback<ExitSpaceResponse>() {
            @Override
            public void onResponse(Call<ExitSpaceResponse> call, Response<ExitSpaceResponse> response) {
                ExitSpaceResponse res = response.body();
                if (res == null) {
                    Logger.e("response body is null: " + response.code());
                    hideNetworkProgress();
                    return;
                }
                final int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    int spaceId = res.getSpaceId();
                    // Uses the space id echoed in the response for both local removal and the
                    // topic, not the id that was sent.
                    ud.delUserSpace(spaceId);
                    // 지우고 , 삭제확정후
                    FirebaseUtils.getInstance().removeNewsLetterTopic(spaceId);

                    Intent intent = new Intent(HouseInfoActivity.this, MySpaceActivity.class);
                    // Clearing the task and starting a new one removes this screen and everything
                    // below it, so back doesn't return to the space that was left.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ExitSpaceResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    /**
     * Routes four kinds of result: the staff and member screens return a new staff list, the
     * picker result goes to the picker, and the crop result starts the upload.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_HOUSE_STAFF_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    ArrayList<StaffInfo> staffInfos = intent.getParcelableArrayListExtra("staff_info_list");
                    // Replaces the shared list so later launches of either screen, and any saved
                    // state, get the updated staff.
                    this.staffInfos = staffInfos;
                }
                break;

            case REQUEST_HOUSE_MEMBER_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    ArrayList<StaffInfo> staffInfos = intent.getParcelableArrayListExtra("staff_info_list");
                    this.staffInfos = staffInfos;
                }
                break;

            case com.kbeanie.multipicker.api.Picker.PICK_IMAGE_DEVICE:
                if (resultCode == Activity.RESULT_OK) {
                    // Submitting lets the picker process the returned data and call
                    // onImagesChosen, which starts the cropper.
                    imagePicker.submit(intent);
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The result is read before checking the code because both the success and error
                // branches use it; a cancelled crop matches neither branch and is ignored.
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    requestUpdateMainImage(resultUri);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                    Logger.e(String.valueOf(error));
                    // The crop error itself is only logged; the user sees the generic failure
                    // message.
                    showDialog(Result.getMessage(Result.ERROR_FAILED));
                }
                break;
        }
    }

    /**
     * Handles the storage request made under code 100 in onClick_EditMainImage; picking proceeds
     * only when the first two grant results are both granted, otherwise a long toast asks for
     * consent.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker.pickImage();
                } else {
                    showToastLong(message_permission_agree);
                }
                break;
            }
        }
        // Other request codes pass straight to the superclass, which is also called after code 100
        // is handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Uploads the cropped file through HttpService2 as a multipart request, with the user id and
     * the space id as decimal text parts next to the image part.
     */
    private void requestUpdateMainImage(Uri uri) {
        UserData ud = UserData.getInstance();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(uri.getPath()));

        //generate a random uuid
        String uuid = UUID.randomUUID().toString();
        String imageName = uuid + ".jpg";

        MultipartBody.Part part = MultipartBody.Part.createFormData("image", uuid, requestFile);
        String userId = ud.getUserInfo().getUserId();
        RequestBody RequestUserId = RequestBody.create(
                MediaType.parse("multipart/form-data"), userId);

        RequestBody RequestSpaceId = RequestBody.create(
                MediaType.parse("multipart/form-data"), Integer.toString(spaceInfo.getSpaceId()));

        Call<UpdateSpaceMainImageResponse> call = HttpService2.api.updateSpaceMainImage(RequestUserId, RequestSpaceId, part);
        showNetworkProgress();
        call.enqueue(new Callback<UpdateSpaceMainImageResponse>() {
            @Override
            public void onResponse(Call<UpdateSpaceMainImageResponse> call, Response<UpdateSpaceMainImageResponse> response) {
                UpdateSpaceMainImageResponse res = response.body();
                if (res == null) {
                    Logger.e("response body is null: " + response.code());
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

                    final UserData ud = UserData.getInstance();
                    // On success the new path is stored in three places: the cached user spaces,
                    // this spaceInfo, which finish returns, and the displayed image.
                    ud.updateSpaceMainImage(spaceInfo.getSpaceId(), res.getMainImagePath());
                    spaceInfo.setMainImage(res.getMainImagePath());
                    setMainImage(spaceInfo.getMainImage());
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<UpdateSpaceMainImageResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
