/*
 * Shows and edits the signed-in user's profile: nickname, birth date, gender, three visibility
 * flags and photo, plus entry points for email confirmation, phone change, logout and account
 * removal. Form values come from the UserData singleton through initUser, which runs in onCreate
 * and again in every onStart, and isChanged compares the form against the same cached objects to
 * decide whether leaving needs a confirm dialog. Saving sends the whole form through HttpService
 * and, on success, replaces the cached info and config with the server's copy. A photo change goes
 * from storage permission to image picker, then to an oval crop activity, then to ImageCropper,
 * then to a multipart upload through HttpService2, with onActivityResult routing each step by
 * request code.
 */
package com.ixleren.app.fanluv.more;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.common.CustomSpinner;
import com.ixleren.app.fanluv.common.PhotoUtil;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.UserTable;
import com.ixleren.app.fanluv.editor.base.ImageCropper;
import com.ixleren.app.fanluv.intro.FanluvIntroActivity;
import com.ixleren.app.fanluv.service.ChangePhotoResponse;
import com.ixleren.app.fanluv.service.ChangeUserInfoRequest;
import com.ixleren.app.fanluv.service.ChangeUserInfoResponse;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SendChangeEmail2Request;
import com.ixleren.app.fanluv.service.SendChangeEmail2Response;
import com.ixleren.app.fanluv.service.UserConfig;
import com.ixleren.app.fanluv.service.UserInfo;
import com.ixleren.app.library.Logger;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.SpecialCharValidator;
import com.rengwuxian.materialedittext.validation.UTF8LengthValidator;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for the progress, dialog and toast helpers and for the toolbar close
 * hook. All three network calls here handle their responses the same way: a null body, a nonzero
 * result code, or success.
 */
public class MoreProfileActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.photo)
    ImageView photo;
    @BindView(R.id.nickname)
    MaterialEditText nickname;
    @BindView(R.id.allOpen)
    ImageView allOpen;
    @BindView(R.id.birthOpen)
    CheckBox birthOpen;
    @BindView(R.id.genderOpen)
    CheckBox genderOpen;
    @BindView(R.id.yearOpen)
    CheckBox yearOpen;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.emailConfirmButton)
    FrameLayout emailConfirmButton;

    /**
     * These are the raw layout spinners. onCreate wraps each one in the CustomSpinner field of
     * similar name below, and only those wrappers are read or set after that.
     */
    @BindView(R.id.yearSpinner)
    Spinner year_spinner;
    @BindView(R.id.monthSpinner)
    Spinner month_spinner;
    @BindView(R.id.daySpinner) Spinner day_spinner;
    @BindView(R.id.genderSpinner) Spinner gender_spinner;

    private CustomSpinner yearSpinner;
    private CustomSpinner monthSpinner;
    private CustomSpinner daySpinner;
    private CustomSpinner genderSpinner;

    private ImagePicker imagePicker;

    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult matches on it to
     * resume picking.
     */
    private final int PERMISSION_STORAGE = 2;



    @BindString(R.string.label_day) String label_day;
    @BindString(R.string.label_month) String label_month;
    @BindString(R.string.label_year) String label_year;
    @BindString(R.string.label_male) String label_male;
    @BindString(R.string.label_female) String label_female;
    @BindString(R.string.error_allow_valid_char) String errorAllowValidChar;
    @BindString(R.string.error_min_max_length_overflow) String errorLengthOverflow;
    @BindString(R.string.message_modify_complete) String message_modify_complete;
    @BindString(R.string.label_resend) String label_resend;
    @BindString(R.string.label_ok) String label_ok;
    @BindString(R.string.message_check_email) String message_check_email;
    @BindString(R.string.format_guide_email_check) String format_guide_email_check;
    @BindString(R.string.message_email_send_complete) String message_email_send_complete;
    @BindString(R.string.message_not_saved_content) String message_not_saved_content;
    @BindString(R.string.label_input_phone) String label_input_phone;
    @BindString(R.string.message_permission_agree) String message_permission_agree;
    @BindString(R.string.message_logout) String message_logout;

    /**
     * Mirrors the all-open icon. Within this class it is set from the three stored flags in
     * initUser and flipped only by onClick_AllOpen, so unchecking a single checkbox does not clear
     * it.
     */
    private boolean allOpenYn = false;

    /**
     * Optional code shown after the email in parentheses; kept across recreation under the key
     * user_code.
     */
    private String userCode;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);

        // A missing extra leaves userCode null, which initUser treats the same as an empty code.
        userCode = intent.getStringExtra("user_code");
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);

        userCode = savedInstanceState.getString("user_code");
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);

        // Uses the same key that onRestoreFromBundle reads back, so the code survives the activity
        // being recreated.
        outState.putString("user_code", userCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_profile);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_gray_72);
        ab.setDisplayHomeAsUpEnabled(true);


        yearSpinner = new CustomSpinner(this, year_spinner);
        monthSpinner = new CustomSpinner(this, month_spinner);
        daySpinner = new CustomSpinner(this, day_spinner);

        genderSpinner = new CustomSpinner(this, gender_spinner);


        // Number ranges per field: year 1911 to 2016, month 1 to 12, day 1 to 31. None of them
        // contains 0, which is why initUser maps a stored 0 to position 0 instead of calling
        // setSelectionNumber.
        yearSpinner.setData(getString(R.string.label_birth_year), label_year, 1911, 2016, true);
        monthSpinner.setData(getString(R.string.label_month), label_month, 1, 12, false);
        daySpinner.setData(getString(R.string.label_day), label_day, 1, 31, false);

        yearSpinner.setSelection(0);
        monthSpinner.setSelection(0);
        daySpinner.setSelection(0);

        // Order matters: position 0 is male and position 1 is female. Both initUser and
        // req_ChangeUserInfo rely on this order to convert to and from gender types 1 and 2.
        ArrayList<String> genders = new ArrayList<>();
        genders.add(label_male);
        genders.add(label_female);
        genderSpinner.setData(genders);
        genderSpinner.setSelection(0);

        imagePicker = new ImagePicker(this);
        imagePicker.setCacheLocation(300);
        imagePicker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> images) {
                // If several images arrive, the loop leaves filePath at the last one. With an
                // empty list it stays empty and no crop is started.
                String filePath = "";
                for (int i=0; i<images.size(); i++) {
                    ChosenImage image = images.get(i);
                    filePath = image.getOriginalPath();
                    Logger.d("onImageChosen " + filePath);
                }


                if (filePath.length() > 0) {
                    Uri inputUri = Uri.fromFile(new File(filePath));

                    // Launches the crop screen with a fixed 1:1 oval frame. Its result comes back
                    // through onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity(inputUri)
                            .setGuidelines(CropImageView.Guidelines.OFF)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setAspectRatio(1, 1)
                            .setFixAspectRatio(true)
                            .start(MoreProfileActivity.this);
                }
            }

            @Override
            public void onError(String s) {
                // Picker errors are only logged; the user sees no message.
                Logger.e(s);
            }
        });



        // The same cached session data is read again by initUser, isChanged and the request
        // methods.
        UserData ud = UserData.getInstance();

        String photoPath = ud.getUserInfo().getPhotoPath();
        // Loads the cached photo into the avatar with size 240, the same value used after an
        // upload.
        PhotoUtil.load(this, photo, photoPath, 240);

        // Both validators run when onClick_Done calls validate; the length rule is given bounds 2
        // and 12.
        nickname.addValidator(new UTF8LengthValidator(errorLengthOverflow, 2, 12));
        nickname.addValidator(new SpecialCharValidator(errorAllowValidChar));
        // nickname.setShowWarningIcon(false); the served MaterialEditText shows errors as text and has no warning icon

        initUser();
    }

    /**
     * Copies the cached UserInfo and UserConfig into every form control. Because onStart calls it
     * too, unsaved edits in the form are replaced by the stored values whenever the activity
     * returns from another activity that covered it, such as the picker, crop or phone screens.
     */
    private void initUser() {
        UserConfig config = UserData.getInstance().getUserConfig();
        UserInfo info = UserData.getInstance().getUserInfo();

        nickname.setText(info.getNickname());
        // For example, with userCode 123 the text is the cached email followed by " (123)". A null
        // or empty code shows the address alone.
        if (userCode == null || userCode.length() == 0) {
            email.setText(info.getEmail());
        } else {
            email.setText(info.getEmail() + " (" + userCode + ")");
        }

        // A missing or empty number shows the input prompt instead. Otherwise, for country code 82
        // and number 1012345678, the text becomes (+82)1012345678.
        if (info.getPhoneNumber() == null || info.getPhoneNumber().length() == 0) {
            phone.setText(label_input_phone);
        } else {
            phone.setText(String.format("(+%d)%s", info.getCountryCode(), info.getPhoneNumber()));
        }

        int year = info.getBirthYear();
        int month = info.getBirthMonth();
        int day = info.getBirthDay();
        int gender = info.getGenderType();

        // A stored 0 selects position 0. Any other value is looked up by number within the
        // spinner's range.
        if (year == 0) yearSpinner.setSelection(0);
        else yearSpinner.setSelectionNumber(year);

        if (month == 0) monthSpinner.setSelection(0);
        else monthSpinner.setSelectionNumber(month);

        if (day == 0) daySpinner.setSelection(0);
        else daySpinner.setSelectionNumber(day);

        // Only gender type 1 shows male. Any other value, including 0, shows female at position 1.
        if (gender == 1) genderSpinner.setSelection(0);
        else genderSpinner.setSelection(1);



        boolean byearOpen;
        boolean byearDayOpen;
        boolean genderOpen;

        // Each flag is a y or n string, and any value other than y unchecks its box. The local
        // booleans feed the all-open decision below.
        if (config.getBirthYearOpenYn().equals("y")) { byearOpen = true; yearOpen.setChecked(true); }
        else { byearOpen = false; yearOpen.setChecked(false); }

        if (config.getBirthDayOpenYn().equals("y")) { byearDayOpen = true; birthOpen.setChecked(true); }
        else { byearDayOpen = false; birthOpen.setChecked(false); }

        if (config.getGenderOpenYn().equals("y")) { genderOpen = true; this.genderOpen.setChecked(true); }
        else { genderOpen = false; this.genderOpen.setChecked(false); }

        // The all-open icon is checked only when all three stored flags are y; for example, y, y,
        // n gives the blank icon.
        if (byearOpen && byearDayOpen && genderOpen) {
            allOpenYn = true;
            allOpen.setImageResource(R.drawable.ic_check_box_48);
        } else {
            allOpenYn = false;
            allOpen.setImageResource(R.drawable.ic_check_box_blank_48);
        }


        // The confirm button is shown while the email confirmation flag is anything other than y.
        if (info.getEmailConfirmYn().equals("y")) {
            emailConfirmButton.setVisibility(View.GONE);
        } else {
            emailConfirmButton.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Returns true without inflating any items, so the toolbar shows no menu entries; saving is
     * wired to the rightButton view instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Sends the system back key through the same unsaved-changes check as the toolbar close
     * button.
     */
    @Override
    public void onBackPressed() {
        onToolbar_Close();
    }

    @Override
    protected void onToolbar_Close() {
        // In the dialog, positive leaves and discards the form, and negative keeps the screen open
        // with its edits.
        if (isChanged()) {
            ConfirmDialog dlg = new ConfirmDialog(this);
            dlg.setMessage(message_not_saved_content);
            dlg.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    finish();
                }
                @Override
                public void onNegativeClick() { }
            });
            dlg.show();
        } else {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after onCreate's own call as well, so on first launch the form is filled twice from
        // the same cache.
        initUser();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The dialog's positive button only acknowledges. The negative button is relabeled as resend
     * and asks the server for a new confirmation email.
     */
    @OnClick(R.id.emailConfirmButton)
    void onClick_EmailConfirm(View v) {
        Logger.d("onClick_EmailConfirmButton");

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(message_check_email);
        String email = UserData.getInstance().getUserInfo().getEmail();
        // The format string receives the cached email as its only argument.
        String message = String.format(format_guide_email_check, email);
        dialog.setMessage(message);

        dialog.setPositiveText(label_ok);
        dialog.setNegativeText(label_resend);

        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                Logger.d("@@@@ 확인");
            }

            @Override
            public void onNegativeClick() {
                Logger.d("@@@@ 다시보내기");
                req_SendChangeEmail();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server to resend the confirmation email for the current user id. Progress is shown
     * before enqueueing and hidden on every path. A missing body shows the HTTP code and message,
     * a nonzero result code shows Result's text, and 0 shows a toast. Network failures are only
     * logged.
     */
    private void req_SendChangeEmail() {
        String userId = UserData.getInstance().getUserId();

        SendChangeEmail2Request data = new SendChangeEmail2Request();
        data.setUserId(userId);

        Call<SendChangeEmail2Response> call = HttpService.api.sendChangeEmail2(data);

        showNetworkProgress();
        call.enqueue(new Callback<SendChangeEmail2Response>() {
            @Override
            public void onResponse(Call<SendChangeEmail2Response> call, Response<SendChangeEmail2Response> response) {
                SendChangeEmail2Response data = response.body();
                if (data == null) {
                    Logger.e(response.code() + " " + response.message());
                    showDialog(response.code() + " " + response.message());
                    hideNetworkProgress();
                    return;
                }

                int code = data.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(data.toString());

                    showToast(message_email_send_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<SendChangeEmail2Response> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }


    /**
     * The number shown here is reread from the cached UserInfo by initUser when this activity
     * starts again.
     */
    @OnClick(R.id.phone)
    void onClick_Phone(View v) {
        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.photo)
    void onClick_AddPhoto(View v) {
        Logger.d("onClick_AddPhoto");

        // Only read access is checked, but the request asks for read and write together. When read
        // is already granted the picker opens directly; otherwise onRequestPermissionsResult
        // continues the flow.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
            }

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_STORAGE);
        } else {
            imagePicker.pickImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Two results arrive here. The picker's request code hands its data back to imagePicker so
        // it can deliver onImagesChosen, and the crop result is scaled and uploaded.
        switch (requestCode) {
            // image picker request
            case 3111:
                if (resultCode == RESULT_OK) {
                    imagePicker.submit(intent);
                }
                break;

            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The crop result is read before resultCode is checked, so the error branch can
                // log result.getError().
                CropImage.ActivityResult result = CropImage.getActivityResult(intent);
                // Success passes the image on for scaling, and the error code logs the failure and
                // shows a generic message. A cancelled crop matches neither branch and is ignored
                // silently.
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();

                    // ImageCropper is asked for a 320 by 320 copy and reports its output path. The
                    // upload uses that path, not resultUri.
                    ImageCropper croper = new ImageCropper(this);
                    croper.setOnCompleteListener(new ImageCropper.OnCompleteListener() {
                        @Override
                        public void onComplete(String outFilePath, String outFileName, int outWidth, int outHeight, long outLength) {
                            req_ChangePhoto(outFilePath);
                        }
                    });
                    croper.cropFromUri(resultUri, 320, 320);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Logger.e(String.valueOf(result.getError()));
                    showDialog(Result.getMessage(Result.ERROR_FAILED));
                }
                break;
        }
    }


    /**
     * Confirming logout deletes every row of the local user table and restarts at the intro
     * screen.
     */
    @OnClick(R.id.logout)
    void onClick_Logout(View v) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message_logout);
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                FanluvDb db = FanluvDb.getInstance();
                UserTable userTable = (UserTable)db.getTable(FanluvDb.USER);
                userTable.deleteAll();

                Intent intent = new Intent(MoreProfileActivity.this, FanluvIntroActivity.class);
                // CLEAR_TASK combined with NEW_TASK clears the current task's activities, so back
                // cannot return to the profile; finish below closes this one too.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }

            @Override
            public void onNegativeClick() {

            }
        });
        dialog.show();
    }

    @OnClick(R.id.remove)
    void onClick_Remove(View v) {
        Intent intent = new Intent(this, RemoveAccountActivity.class);
        startActivity(intent);
    }

    /**
     * Uploads the cropped file as multipart: a part named photo whose file name is a random UUID,
     * and a user id part, both typed multipart/form-data. On success, only photoPath in the cached
     * UserInfo is set, and the avatar reloads from it. Errors follow the same null-body and
     * nonzero-code handling as the other requests.
     */
    private void req_ChangePhoto(String filePath) {
        final UserData ud = UserData.getInstance();

        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));

        String uuid = UUID.randomUUID().toString();
        String fileName = uuid + ".jpg";
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", uuid, reqFile);

        String userId = ud.getUserInfo().getUserId();
        RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        Call<ChangePhotoResponse> call = HttpService2.api.changePhoto(id, body);

        showNetworkProgress();
        call.enqueue(new Callback<ChangePhotoResponse>() {
            @Override
            public void onResponse(Call<ChangePhotoResponse> call, Response<ChangePhotoResponse> response) {
                ChangePhotoResponse data = response.body();
                if (data == null) {
                    Logger.e(response.code() + " " + response.message());
                    showDialog(response.code() + " " + response.message());
                    hideNetworkProgress();
                    return;
                }

                int code = data.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(data.toString());

                    UserInfo userInfo = ud.getUserInfo();
                    userInfo.setPhotoPath(data.getPhotoPath());

                    PhotoUtil.load(MoreProfileActivity.this, photo, ud.getUserInfo().getPhotoPath(), 240);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangePhotoResponse> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both read and write must be granted to open the picker. Otherwise a long toast asks the
        // user to allow access, and nothing else happens.
        switch (requestCode) {
            case PERMISSION_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    imagePicker.pickImage();
                } else {
                    showToastLong(message_permission_agree);
                }
                break;
            }
        }
        // Runs after the storage case as well as for any other request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Toggles based on the remembered allOpenYn, not on the checkboxes. If it is true and the user
     * has unchecked one box, a tap clears all three instead of checking them.
     */
    @OnClick(R.id.allOpenButton)
    void onClick_AllOpen(View v) {
        if (allOpenYn) {
            allOpenYn = false;
            allOpen.setImageResource(R.drawable.ic_check_box_blank_48);

            yearOpen.setChecked(false);
            birthOpen.setChecked(false);
            genderOpen.setChecked(false);
        } else {
            allOpenYn = true;
            allOpen.setImageResource(R.drawable.ic_check_box_48);

            yearOpen.setChecked(true);
            birthOpen.setChecked(true);
            genderOpen.setChecked(true);
        }
    }

    @OnClick(R.id.rightButton)
    void onClick_Done(View v) {
        Logger.d("onClick_Done");

        // validate runs the two validators added in onCreate. An invalid nickname blocks the
        // request and leaves the error on the field.
        if (nickname.validate()) {
            req_ChangeUserInfo();
        }
    }



    /**
     * Starts from changed = true and clears it only if every compared value matches the cache: the
     * nickname, the birth year, month and day as spinner numbers, and the three open flags
     * converted to y or n. The nested checks stop at the first mismatch.
     */
    private boolean isChanged() {
        boolean changed = true;

        UserConfig config = UserData.getInstance().getUserConfig();
        UserInfo info = UserData.getInstance().getUserInfo();

        String myName = nickname.getText().toString();

        if (info.getNickname().equals(myName)) {
            int year = yearSpinner.getSelectedNumber();
            if (info.getBirthYear() == year) {
                int month = monthSpinner.getSelectedNumber();
                if (info.getBirthMonth() == month) {
                    int day = daySpinner.getSelectedNumber();
                    if (info.getBirthDay() == day) {

                        String yearOpenYn = null;
                        if (yearOpen.isChecked()) yearOpenYn = "y";
                        else yearOpenYn = "n";
                        if (config.getBirthYearOpenYn().equals(yearOpenYn)) {

                            String birthOpenYn = null;
                            if (birthOpen.isChecked()) birthOpenYn = "y";
                            else birthOpenYn = "n";
                            if (config.getBirthDayOpenYn().equals(birthOpenYn)) {

                                String genderOpenYn = null;
                                if (genderOpen.isChecked()) genderOpenYn = "y";
                                else genderOpenYn = "n";
                                if (config.getGenderOpenYn().equals(genderOpenYn)) {
                                    changed = false;
                                }
                            }
                        }
                    }
                }
            }
        }

        return changed;
    }


    /**
     * Sends the whole form, not only the changed fields. On success, the server's UserInfo and
     * UserConfig replace the cached ones, so later isChanged calls and onStart refreshes use the
     * saved values.
     */
    private void req_ChangeUserInfo() {
        String userId = UserData.getInstance().getUserId();

        ChangeUserInfoRequest data = new ChangeUserInfoRequest();
        data.setUserId(userId);

        int year = yearSpinner.getSelectedNumber();
        int month = monthSpinner.getSelectedNumber();
        int day = daySpinner.getSelectedNumber();

        // Position 0 becomes gender type 1 and position 1 becomes 2, the inverse of initUser's
        // mapping.
        int genderType = 0;
        if (genderSpinner.getSelectedItemPosition() == 0) genderType = 1;    //male
        else genderType = 2;        //female

        data.setYear(year);
        data.setMonth(month);
        data.setDay(day);
        data.setGenderType(genderType);
        // Flags go out as y or n strings, the same form that initUser and isChanged read from
        // UserConfig.
        if (yearOpen.isChecked()) data.setYearOpenYn("y");
        else data.setYearOpenYn("n");
        if (birthOpen.isChecked()) data.setBirthOpenYn("y");
        else data.setBirthOpenYn("n");
        if (genderOpen.isChecked()) data.setGenderOpenYn("y");
        else data.setGenderOpenYn("n");
        data.setNickname(nickname.getText().toString());

        Call<ChangeUserInfoResponse> call = HttpService.api.changeUserInfo(data);

        showNetworkProgress();
        call.enqueue(new Callback<ChangeUserInfoResponse>() {
            @Override
            public void onResponse(Call<ChangeUserInfoResponse> call, Response<ChangeUserInfoResponse> response) {
                ChangeUserInfoResponse data = response.body();
                if (data == null) {
                    Logger.e(response.code() + " " + response.message());
                    showDialog(response.code() + " " + response.message());
                    hideNetworkProgress();
                    return;
                }

                int code = data.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(data.toString());

                    UserData.getInstance().setUserInfo(data.getUserInfo());
                    UserData.getInstance().setUserConfig(data.getUserConfig());

                    showToast(message_modify_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ChangeUserInfoResponse> call, Throwable t) {
                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }

}
