/*
 * Edits a letter held as an ordered list of items in a RecyclerView, with long-press drag to
 * reorder. Item 0 is the text, which is edited in LetterWriteActivity, and images added through
 * the picker and cropper follow it. Results from the writer, the tag editor and the saved-letter
 * list are applied in onActivityResult, which then hands the current letter to the auto-save
 * manager. Leaving by back or the toolbar close button compares the letter with orgJson and asks
 * before saving it to the saved list. Subclasses supply done, save and saveList.
 */
package com.ixleren.app.fanluv.room;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.db.LetterTable;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.Editor;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.editor.base.ContentModeDialog;
import com.ixleren.app.fanluv.editor.base.ImageCropper;
import com.ixleren.app.fanluv.room.editor.EditorLetter;
import com.ixleren.app.fanluv.room.editor.EditorLetterList;
import com.ixleren.app.fanluv.room.editor.LetterAutoSaveManager;
import com.ixleren.app.fanluv.room.editor.LetterEditItemAdapter;
import com.ixleren.app.fanluv.room.editor.LetterWriteActivity;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

/**
 * Abstract: the menu's save and done items and the save-list button end in subclass hooks, while
 * this class owns the item list, images, tags and leave checks.
 */
public abstract class LetterEditorBaseActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tagButton)
    ImageView tagButton;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.saveCount)
    TextView saveCountText;

    /**
     * The RecyclerView is given this wrapper rather than adapter itself, so drags and reordering
     * go through the drag-drop manager.
     */
    private RecyclerView.Adapter wrappedAdapter;
    protected LetterEditItemAdapter adapter;
    /**
     * The letter being edited; the adapter is handed its item list, so changes made to the
     * letter's list followed by notifyDataSetChanged show up on screen.
     */
    protected EditorLetter editorLetter;
    /**
     * Baseline JSON that checkModified compares against; it is set when a saved draft is loaded
     * for request code 3.
     */
    protected String orgJson;

    @BindString(R.string.open_type_yes_after_best)
    String open_type_yes_after_best;

    @BindString(R.string.open_type_no_after_best)
    String open_type_no_after_best;

    @BindString(R.string.message_not_support_gif)
    String message_not_support_gif;

    @BindString(R.string.message_not_found_file)
    String message_not_found_file;

    @BindString(R.string.message_permission_agree)
    String message_permission_agree;


    private ImagePicker imagePicker;

    private ContentModeDialog deleteDialog;

    private RecyclerViewDragDropManager ddManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_letter_editor);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);

        // Image items open this dialog, and its click callback removes the tapped item from the
        // letter and refreshes the list.
        deleteDialog = new ContentModeDialog(this);
        deleteDialog.setOnClickListener(new Editor.InputModeClickListener() {
            @Override
            public void onClick(int index, EditItem editItem, Editor.InputMode inputMode) {
                editorLetter.getItemList().remove(editItem);
                adapter.notifyDataSetChanged();
            }
        });

        // Drags start only on a long press held for 10 ms, not on movement, and drop checking is
        // turned on so the adapter is asked whether a target position accepts a drop.
        ddManager = new RecyclerViewDragDropManager();
        ddManager.setInitiateOnMove(false);
        ddManager.setInitiateOnLongPress(true);
        ddManager.setLongPressTimeout(10);
        ddManager.setCheckCanDropEnabled(true);

        adapter = new LetterEditItemAdapter(this);


        // The code treats index 0 as the text item, because onActivityResult writes returned text
        // into get(0), so a new letter starts with one empty content item.
        if (editorLetter == null) {
            editorLetter = new EditorLetter();

            List<EditItem> itemList = new ArrayList<>();
            EditItem item = new EditItem(EditItem.EDIT_ITEM_CONTENT);
            item.setContent("");
            itemList.add(item); //인덱스 0에는 글쓰기 항목(타입 1)이 위치한다
            editorLetter.setItemList(itemList);
            adapter.setItemList(itemList);
        } else {
            List<EditItem> itemList = editorLetter.getItemList();
            editorLetter.setItemList(itemList);
            adapter.setItemList(itemList);
        }


        adapter.setOnClickListener(new LetterEditItemAdapter.EditItemClickListener() {
            @Override
            public void onClick(int index, EditItem item) {
                // Position 0 is the text, so tapping it opens the writer. An image item lower down
                // gets a dialog with the input and modify buttons hidden, leaving only removal.
                if (index == 0) {
                    gotoWrite(item);
                } else if (item.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                    deleteDialog.setEditItem(index, item);
                    deleteDialog.showInputButton(false);
                    deleteDialog.showModifyButton(false);
                    deleteDialog.show();
                }
            }
        });

        recyclerView.setNestedScrollingEnabled(false);
        wrappedAdapter = ddManager.createWrappedAdapter(adapter);
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);
        // A touch-down gives the list focus and returns false, so the event still reaches the item
        // views and the drag manager. The focus listener below then hides the soft keyboard.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                    recyclerView.requestFocus();
                }
                return false;
            }
        });
        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrappedAdapter);

        // Connects the drag-drop manager to the list after the wrapped adapter is set, so long
        // presses on items begin drags.
        ddManager.attachRecyclerView(recyclerView);



        // Several images may be picked at once. Each one is checked and then cropped, and an image
        // item is appended to the letter only when its crop completes.
        imagePicker = new ImagePicker(this);
        imagePicker.setCacheLocation(100*3);
        imagePicker.allowMultiple();
        imagePicker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> images) {
                for(int i=0;i<images.size();i++) {
                    ChosenImage ci = images.get(i);
                    String imagePath = ci.getOriginalPath();

                    Logger.d("onImageChosen " + imagePath);
                    Logger.d("onImageChosen width " + ci.getWidth());
                    Logger.d("onImageChosen height " + ci.getHeight());

                    // GIFs are rejected by lowercased extension with a toast, so "a.GIF" gives
                    // "gif" and is skipped, while the loop goes on to the remaining picks.
                    String ext = PathUtils.getExtention(imagePath).toLowerCase();
                    if (ext.equals("gif")) {
                        showToast(message_not_support_gif);
                        continue;
                    }
                    // A path that no longer exists is skipped with a toast, so one bad pick
                    // doesn't stop the others.
                    File f = new File(imagePath);
                    if(!f.exists()){
                        showToast(message_not_found_file);
                        continue;
                    }

                    // A separate cropper per image; on completion the new item stores the crop's
                    // image name, width, height and size, and is added at the end of the list,
                    // after the text item.
                    ImageCropper cropper = new ImageCropper(LetterEditorBaseActivity.this);
                    cropper.setOnCompleteListener(new ImageCropper.OnCompleteListener() {
                        @Override
                        public void onComplete(String path, String imgName, int width, int height, long size) {
                            EditItem item = new EditItem(EditItem.EDIT_ITEM_IMAGE);
                            item.setImagePath(imgName);
                            item.setWidth(width);
                            item.setHeight(height);
                            item.setSize(size);

                            editorLetter.getItemList().add(item);
                            adapter.notifyDataSetChanged();

                        }
                    });

                    // The crop is started with the width and height the picker reported for the
                    // original file.
                    cropper.cropJpg(imagePath, ci.getWidth(), ci.getHeight());
                }

            }

            @Override
            public void onError(String message) {
                Logger.e(message);
            }
        });
    }

    /**
     * Sends the current text under "content" with request code 1, and onActivityResult reads the
     * text back under the same key.
     */
    private void gotoWrite(EditItem item) {
        Intent intent = new Intent(this, LetterWriteActivity.class);
        intent.putExtra("content", item.getContent());
        startActivityResultNoAnimation(intent, 1, false);
    }

    /**
     * Reloads the saved-letter list each time the screen becomes visible, so the count includes
     * saves made on other screens, and refreshes the tag icon.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EditorLetterList letterList = EditorLetterList.getInstance();
        letterList.clear();
        letterList.reload();

        setSaveCount(letterList.count());
        setTagCount(editorLetter.getTagList().size());
    }

    protected void setSaveCount(int count) {
        saveCountText.setText(Integer.toString(count));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.editor_letter, menu);
        return true;
    }
    /**
     * Save and done go to the subclass hooks and report the item handled, while any other item
     * falls through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_save:
                save();
                break;
            case R.id.action_done:
                done();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }


    /**
     * Finishes only once checkModified allows it, either right away or after the user confirms.
     */
    @Override
    protected void onToolbar_Close() {
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                finish();
            }
        });
    }


    /**
     * Action to run once leaving is allowed: at once when nothing changed, or after the user
     * confirms saving.
     */
    interface CheckModifiedCallback {
        void run();
    }

    /**
     * Both copies have space id, letter type and open type zeroed before comparing, so edits
     * limited to those fields count as unchanged. Round-tripping the current letter through JSON
     * gives both sides the same serialized form.
     */
    private void checkModified(CheckModifiedCallback callback) {

        String json = EditorLetter.toJson(editorLetter);
        EditorLetter letter1 = EditorLetter.fromJson(orgJson);
        EditorLetter letter2 = EditorLetter.fromJson(json);

        letter1.setSpaceId(0);
        letter1.setLetterType(0);
        letter1.setOpenType(0);
        letter2.setSpaceId(0);
        letter2.setLetterType(0);
        letter2.setOpenType(0);

        String json1 = EditorLetter.toJson(letter1);
        String json2 = EditorLetter.toJson(letter2);

        Logger.d("@@@@ json1 "+json1);
        Logger.d("@@@@ json2 "+json2);

        // If nothing changed, the auto-save data is cleared and the action runs. If something
        // changed, confirming saves the letter, moves it to the saved list and then runs the
        // action, while cancelling keeps the user here.
        if (json1.equals(json2)) { // 원본과 데이터 변경 사항 없음
            LetterAutoSaveManager mgr = LetterAutoSaveManager.getInstance(this);
            mgr.clear();
            callback.run();
        } else {
            ConfirmDialog d = new ConfirmDialog(LetterEditorBaseActivity.this);
            d.setMessage(getString(R.string.message_confirm_write_finish_insert));
            d.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    LetterAutoSaveManager mgr = LetterAutoSaveManager.getInstance(LetterEditorBaseActivity.this);
                    mgr.saveEditorLetter(editorLetter);
                    mgr.moveToSave();

                    callback.run();

                }

                @Override
                public void onNegativeClick() {
                }
            });
            d.show();
        }
    }

    @Override
    public void onBackPressed() {

        // The super call sits inside the callback, so back only leaves the screen once
        // checkModified lets it.
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                LetterEditorBaseActivity.super.onBackPressed();
            }
        });
    }

    @OnClick(R.id.photoButton)
    void onClick_PhotoButton(View v) {
        requestPermission();
    }


    /**
     * If read storage is not granted, asks for read and write together under code 100. Otherwise
     * it opens the picker straight away.
     */
    private void requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            startImageChooser();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //grantResults는 permissions에 파라미터 갯수와 동일해야 한다.
        switch (requestCode) {

            case 100:
                // Index 0 is read and index 1 is write, matching the order requested, and the
                // picker opens only when both are granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    startImageChooser();
                } else {
                    showToastLong(message_permission_agree);
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.tagButton)
    void onClick_TagButton(View v) {
        gotoTag();
    }

    /**
     * Sends the current tags as JSON under "tag_list_json" with code 2, and the result under the
     * same key replaces the tag list.
     */
    private void gotoTag() {
        Intent intent = new Intent(this, LetterEditorTagsActivity.class);
        intent.putExtra("tag_list_json", EditorBoard.toJson(editorLetter.getTagList()));
        startActivityResultNoAnimation(intent, 2, false);
    }


    private void startImageChooser() {
        imagePicker.pickImage();
    }

    @OnClick(R.id.saveListButton)
    void onClick_SaveList(View v) {
        saveList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int id;
        switch (requestCode) {
            case 1:
                // Writer result codes: 4 stores the text and starts the photo flow, 1 only stores
                // it, and 6 and 7 store it when present before opening the tag editor or the saved
                // list.
                if (resultCode == 4) { //photo
                    String content = data.getStringExtra("content");
                    editorLetter.getItemList().get(0).setContent(content);
                    adapter.notifyDataSetChanged();

                    requestPermission();
                }
                if (resultCode == 1) { //done
                    String content = data.getStringExtra("content");
                    editorLetter.getItemList().get(0).setContent(content);
                    adapter.notifyDataSetChanged();
                }
                if (resultCode == 6) { //tag
                    String content = data.getStringExtra("content");
                    if (content != null) {
                        editorLetter.getItemList().get(0).setContent(content);
                        adapter.notifyDataSetChanged();
                    }

                    gotoTag();
                }

                if (resultCode == 7) { //save
                    String content = data.getStringExtra("content");
                    if (content != null) {
                        editorLetter.getItemList().get(0).setContent(content);
                        adapter.notifyDataSetChanged();
                    }

                    saveList();
                }
                break;
            case 2: //태그편집에서 반환된 값 적용
                String json = data.getStringExtra("tag_list_json");
                Logger.d("@@@@ tag json ["+json+"]");

                editorLetter.setTagList(EditorBoard.toTagListfromJson(json));
                setTagCount(editorLetter.getTagList().size());
                break;
            // Loading a saved draft replaces editorLetter, takes orgJson as the new baseline and
            // points the adapter at the draft's list. Open type is set to 2 after the baseline is
            // taken, but checkModified zeroes open type, so this alone does not count as a change.
            case 3: //저장된 편집중인 편지 가져오기
                if (resultCode == 3) {
                    id = data.getIntExtra("letter_id", 0);
                    Assert.assertTrue(id != 0);

                    LetterTable.Row row = EditorLetterList.getInstance().find(id);
                    Logger.d("@@@@ json "+row.getJson());

                    editorLetter = EditorLetter.fromJson(row.getJson());

                    setTagCount(editorLetter.getTagList().size());

                    orgJson = EditorLetter.toJson(editorLetter);
                    Logger.d("@@@@ orgJson " + orgJson);

                    adapter.setItemList(editorLetter.getItemList());
                    adapter.notifyDataSetChanged();
                    editorLetter.setOpenType(2);
                }
                break;
            // On success the picker data is submitted, which leads to onImagesChosen in the
            // callback set in onCreate.
            case 3111:
                if ( resultCode == Activity.RESULT_OK){
                    imagePicker.submit(data);
                }
                break;

        }
        // Runs after every result, including codes with no case here, so the auto-save copy
        // follows the letter.
        LetterAutoSaveManager mgr = LetterAutoSaveManager.getInstance(this);
        mgr.saveEditorLetter(editorLetter);
    }

    /**
     * Only the icon changes: an outline with no tags and a filled icon otherwise. The count itself
     * is not shown.
     */
    private void setTagCount(int count) {
        if (count == 0) {
            tagButton.setImageResource(R.drawable.ic_tag_outline_gray);
        } else {
            tagButton.setImageResource(R.drawable.ic_tag_gray);
        }
    }


    /**
     * done and save come from the menu, and saveList comes from the save-list button and writer
     * result 7.
     */
    abstract void done();
    abstract void save();
    protected abstract void saveList();

}
