/*
 * Editor for writing a fan letter into a space, with the draft kept as an EditorLetter that is
 * serialized to JSON across state saves and also handed to an auto-save manager. The space info
 * and category come from the launching intent on a fresh start, or from the saved bundle on
 * recreation. save() stores the draft locally after confirmation unless the letter table is full.
 * done() validates the content, copies the letter through JSON, builds a multipart part for each
 * image and, after confirmation, uploads everything through req_AddLetter. A successful upload
 * replaces the shared letter lists, clears the auto-save and finishes the screen. saveList() opens
 * the saved-draft chooser.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindString;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.db.LetterTable;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.room.editor.EditorLetter;
import com.ixleren.app.fanluv.room.editor.EditorLetterList;
import com.ixleren.app.fanluv.room.editor.EditorLetterSaveActivity;
import com.ixleren.app.fanluv.room.editor.LetterAutoSaveManager;
import com.ixleren.app.fanluv.room.editor.LetterSaveItem;
import com.ixleren.app.fanluv.room.editor.LetterSaveManager;
import com.ixleren.app.fanluv.service.AddLetter2Response;
import com.ixleren.app.fanluv.service.FilterType;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;
import retrofit2.Response;

public class LetterEditorActivity extends LetterEditorBaseActivity {

    @BindString(R.string.format_write_fanletter)
    String format_write_fanletter;
    @BindString(R.string.message_max_save_count)
    String message_max_save_count;
    @BindString(R.string.message_input_content)
    String message_input_content;
    @BindString(R.string.message_guide_photo_max)
    String message_guide_photo_max;

    private SpaceInfo spaceInfo;
    private int filterType;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ LetterEditorActivity.onRestoreFromIntent");

        // The category defaults to 1 when the extra is absent, the same default used when
        // restoring from the bundle.
        filterType = intent.getIntExtra("key_category_type", 1);
        spaceInfo = intent.getParcelableExtra("space_info");

        // A fresh launch calls moveToSave on the auto-save manager, whereas a restore from a
        // bundle calls restore() instead.
        LetterAutoSaveManager.getInstance(this).moveToSave();
    }

    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {
        super.onRestoreFromBundle(savedInstanceState);
        Logger.d("@@@@ LetterEditorActivity.onRestoreFromBundle");

        spaceInfo= savedInstanceState.getParcelable("space_info");
        filterType = savedInstanceState.getInt("key_category_type", 1);

        String json = savedInstanceState.getString("letter_editor_json");
        // The live draft is rebuilt from the JSON written in onSaveToBundle. orgJson, the snapshot
        // taken at first creation, is carried along so it survives recreation.
        editorLetter = EditorLetter.fromJson(json);
        orgJson = savedInstanceState.getString("letter_editor_org_json");

        LetterAutoSaveManager.getInstance(this).restore();
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {
        super.onSaveToBundle(outState);
        Logger.d("@@@@ LetterEditorActivity.onSaveToBundle");

        outState.putParcelable("space_info", spaceInfo);
        outState.putInt("key_category_type", filterType);
        // junit's Assert throws at runtime if the draft is null, so state is never saved without a
        // letter.
        Assert.assertNotNull(editorLetter);

        String json = editorLetter.toJson(editorLetter);
        outState.putString("letter_editor_json", json);
        outState.putString("letter_editor_org_json", orgJson);

        // Besides the bundle, the draft is also passed to the auto-save manager.
        LetterAutoSaveManager.getInstance(this).saveEditorLetter(editorLetter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These run on every creation, including after a restore, so the letter always ends up
        // with type 1, open type 2 and the current space. spaceInfo must already be non-null at
        // this point, or getSpaceId throws.
        editorLetter.setLetterType(1);
        editorLetter.setSpaceId(spaceInfo.getSpaceId());
        editorLetter.setOpenType(2);

        // Only a fresh start takes the orgJson snapshot and clears any auto-saved draft. The
        // snapshot is taken after the fields above are set, so it includes them.
        if (savedInstanceState == null) {
            orgJson = EditorLetter.toJson(editorLetter);
            LetterAutoSaveManager.getInstance(this).clear();
        }

        // The category name is filled into the format string to make the title.
        String name = FilterType.getName(filterType);
        toolbarTitle.setText(String.format(format_write_fanletter, name));
    }


    @Override
    void save() {
        LetterTable table = (LetterTable) FanluvDb.getInstance().getTable(FanluvDb.LETTER);
        // When the stored-letter table holds exactly 99 rows, only a toast is shown and nothing is
        // written.
        if (table.getCount() == 99) {
            showToast(message_max_save_count);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(getString(R.string.message_confirm_save));
            dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    Logger.d("onPositiveClick");
                    // After the insert, the draft list is reloaded so that the count passed to
                    // setSaveCount includes the new row.
                    LetterSaveManager.getInstance().insert(editorLetter, "");
                    EditorLetterList.getInstance().reload();
                    setSaveCount(EditorLetterList.getInstance().count());
                }

                @Override
                public void onNegativeClick() {
                    Logger.d("onNegativeClick");
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds one multipart part whose form field is named by key and whose filename is the last
     * segment of path. OkHttp reads the file's bytes when the request is written, not here.
     */
    private MultipartBody.Part createPartFromPath(String key, String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
        return part;
    }

    @Override
    void done() {

        // 컨텐츠 내용 확인 - 없으면 컨텐츠를 입력해 주세요
        EditItem editItem = editorLetter.getItemList().get(0);
        // Only the first item's content is checked. An empty item list would throw at get(0), and
        // a null content would throw at length().
        String content = editItem.getContent();
        if (content.length() <= 0) {
            showDialog(message_input_content);
            return;
        }

        // 사진이 20개를 넘으면 에러 표시
        int photoCount = 0;
        List<EditItem> orgList = editorLetter.getItemList();
        for (int i=0; i<orgList.size(); i++) {
            EditItem item = orgList.get(i);
            if (item.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                photoCount++;
            }
        }
        if (20 < photoCount) {
            showDialog(message_guide_photo_max);
            return;
        }

        // The category is written onto the editor's letter before it is serialized, so the copy
        // below carries it.
        editorLetter.setFilterType(filterType);
        Assert.assertTrue(editorLetter.getOpenType() != -1);
        Assert.assertTrue(filterType != -1);

        // The letter is serialized and parsed back. That parsed result, tempLetter, is what gets
        // the space id and letter type set and is sent.
        EditorLetter tempLetter = EditorLetter.fromJson(editorLetter.toJson(editorLetter));
        List<EditItem> tempList = tempLetter.getItemList();
        tempLetter.setSpaceId(spaceInfo.getSpaceId());
        tempLetter.setLetterType(1);

        List<EditItem> photoList = new ArrayList<>();
        for (int i=0; i<tempList.size(); i++) {
            EditItem item = tempList.get(i);
            if (item.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                photoList.add(item);
            }
        }

        final List<MultipartBody.Part> partList = new ArrayList<>();
        // Each image's stored path string serves both as the form field name and, through
        // PathUtils.getStoragePath, as the way to locate the file. The else branch cannot be
        // reached, because photoList holds only images.
        for (int i=0; i<photoList.size(); i++) {
            String key = "";
            EditItem item = photoList.get(i);
            if (item.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                key = item.getImagePath();
            } else {
                Assert.assertTrue(false);
            }

            String path = PathUtils.getStoragePath(this, key);
            partList.add(createPartFromPath(key, path));
        }

        // The JSON and the parts are built before confirmation. Cancelling simply discards them
        // and leaves the editor open.
        final String json = EditorLetter.toJson(tempLetter);

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.message_confirm_send_letter));
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                req_AddLetter(json, partList);
            }

            @Override
            public void onNegativeClick() {
            }
        });
        dialog.show();
    }

    /**
     * Sends the user id, the letter JSON and the image parts as one multipart call. Progress is
     * shown before enqueue and hidden on every response path and on failure.
     */
    private void req_AddLetter(String json, List<MultipartBody.Part> partList) {
        Logger.d("req_AddLetter json [" + json + "]");

        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        RequestBody requestJson = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        RequestBody requestUserId = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        retrofit2.Call<AddLetter2Response> call = HttpService2.api.addLetter2(requestUserId, requestJson, partList);
        showNetworkProgress();
        call.enqueue(new Callback<AddLetter2Response>() {
            @Override
            public void onResponse(retrofit2.Call<AddLetter2Response> call, Response<AddLetter2Response> response) {

                AddLetter2Response res = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses. The response is only
                // logged, with no message shown to the user.
                if (res == null) {
                    Logger.e(response.toString());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                // A non-zero code is mapped through Result to a message dialog, and the editor
                // stays open so the user can retry.
                if (code != 0) {
                    String msg = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(msg);
                } else {
                    Logger.d(res.toString());
                    Assert.assertTrue(res.isValid());
                    // On success, the three shared letter lists in ResponseData are replaced from
                    // the response. The auto-saved draft is then cleared, since it has been sent,
                    // before the screen closes.
                    ResponseData rd = ResponseData.getInstance();
                    rd.setBestLetterList(res.getBestLetters());
                    rd.setFanLetterList(res.getFanLetters());
                    rd.setLuvLetterList(res.getLuvLetters());

                    LetterAutoSaveManager.getInstance(LetterEditorActivity.this).clear();
                    finish();
                }

                // Reached after both the error-code branch and the success branch.
                hideNetworkProgress();
            }

            @Override
            public void onFailure(retrofit2.Call<AddLetter2Response> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }

    /**
     * Turns each stored draft row into a LetterSaveItem, passes the list as JSON to
     * EditorLetterSaveActivity, and uses request code 3 so the result can be told apart.
     */
    @Override
    protected void saveList() {


        EditorLetterList letterList = EditorLetterList.getInstance();
        List<LetterSaveItem> saveItemList = new ArrayList<>();
        for (int i=0; i<letterList.count(); i ++) {
            LetterTable.Row r = letterList.get(i);

            // The subject must be non-null, because its length is checked below.
            Assert.assertNotNull(r.getSubject());

            LetterSaveItem saveItem = new LetterSaveItem();
            saveItem.setLetterId(r.getLetterId());
            EditorLetter l = EditorLetter.fromJson(r.getJson());
            // 제목 없으면 컨텐츠 아이템으로 보여주고, 제목이 있으면 제목으로 보여줌
            if (r.getSubject().length() == 0) {
                // For example, an empty subject with a first item whose content is "hi" is listed
                // as "hi".
                String content = l.getItemList().get(0).getContent();
                saveItem.setSubject(content);
            } else {
                saveItem.setSubject(r.getSubject());
            }

            saveItem.setCreateDt(r.getCreateDt());
            // Every entry starts out unchecked in the chooser.
            saveItem.setChecked(false);
            saveItemList.add(saveItem);
        }
        String json = LetterSaveItem.toJson(saveItemList);
        Intent intent = new Intent(this, EditorLetterSaveActivity.class);
        intent.putExtra("save_list_json", json);
        startActivityResultNoAnimation(intent, 3, false);
    }
}
