/*
 * Runs the shared post-editor screen: a subject field, a drag-sortable list of text, image, GIF,
 * video and link items, and pickers for the space and board type. Media is added through
 * permission checks, picker or camera, then an ImageCropper; text is written in
 * EditorWriteActivity and links and tags in their own screens. Each result comes back through
 * onActivityResult, which changes editorBoard and refreshes the adapter, and in insert mode
 * autosaves the board. Leaving compares the board with orgJson and asks before discarding changes.
 * Subclasses load the board, fill the type lists and handle save, done and the save list.
 */
package com.ixleren.app.fanluv.editor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.DefaultBaseActivity;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.editor.base.BoardListController;
import com.ixleren.app.fanluv.editor.base.ContentModeDialog;
import com.ixleren.app.fanluv.editor.base.ImageCropper;
import com.ixleren.app.fanluv.editor.base.ImageModeDialog;
import com.ixleren.app.fanluv.editor.base.SpaceListController;
import com.ixleren.app.fanluv.editor.base.TypeListItem;
import com.ixleren.app.fanluv.editor.base.TypeListItemClickListener;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.fanluv.util.Utils;
import com.ixleren.app.library.Logger;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.VideoPicker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.callbacks.VideoPickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.entity.ChosenVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public abstract class EditorBaseActivity extends DefaultBaseActivity {
    /**
     * Board type id used by subclasses; -1 matches what getCurrentBoardType returns when nothing
     * is selected.
     */
    protected int currentBoardType = -1;
    /**
     * The board being edited; every item change, subject edit and tag update writes here, and the
     * adapter shows its item list.
     */
    protected EditorBoard editorBoard = new EditorBoard();
    /**
     * JSON snapshot of the board as loaded, the baseline that checkModified compares against; it
     * is reset when a saved draft is loaded from the list.
     */
    protected String orgJson = "";
    /**
     * Selects which menu is inflated, whether the space list can be opened, and whether leaving or
     * returning from a screen autosaves; it is read when the menu is built, so it must be set
     * before then.
     */
    protected int editorMode = EDITOR_MODE_INSERT;
    /**
     * Starts as NONE so the first setViewMode(NORMAL) in onCreate gets past the same-mode guard
     * and hides both type lists.
     */
    private Editor.ViewMode viewMode = Editor.ViewMode.NONE;
    protected int boardNum = -1;
    protected EditItemAdapter adapter;
    private RecyclerView.Adapter wrappedAdapter;
    private ContentModeDialog contentModeDialog;
    private ImageModeDialog imageModeDialog;
    private RecyclerViewDragDropManager ddManager;
    /**
     * Remembers which media source asked for permission, so onRequestPermissionsResult knows which
     * chooser to start once access is granted.
     */
    private Editor.ChooserType chooserType = Editor.ChooserType.NONE;
    /**
     * Request codes for startActivityForResult and requestPermissions; onActivityResult and
     * onRequestPermissionsResult branch on these values.
     */
    private final int REQUEST_ACTIVITY_EDITOR_WRITE = 1;
    private final int REQUEST_ACTIVITY_EDITOR_TAG = 2;
    private final int REQUEST_ACTIVITY_LIST_PICK = 3;
    private final int REQUEST_ACTIVITY_EDITOR_LINK = 4;
    private final int REQUEST_CAMERA_CAPTURE = 6;
    /**
     * Results that come back under these two codes are passed to the matching picker's submit
     * call.
     */
    private final int REQUEST_ACTIVITY_IMAGE_PICKER = 3111;
    private final int REQUEST_ACTIVITY_VIDEO_PICKER = 5333;
    private final int REQUEST_PERMISSION_STORAGE = 100;
    private final int REQUEST_PERMISSION_CAMERA = 101;

    private ImagePicker imagePicker;
    private VideoPicker videoPicker;
    /**
     * Fixed file name the camera writes its photo to; the capture request and its result both
     * resolve the same URI from it, so each new capture reuses the name.
     */
    public static final String CAPTURE_FILE = "fanluvCaptureResult.jpg";
    @BindView(R.id.boardText)
    TextView boardText;
    @BindView(R.id.houseText)
    TextView houseText;
    @BindView(R.id.saveCount)
    TextView saveCountText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.marginLayout)
    LinearLayout marginLayout;
    @BindView(R.id.houseTypeListBar)
    FrameLayout houseTypeListBar;
    @BindView(R.id.boardListLayout)
    FrameLayout boardListLayout;
    @BindView(R.id.houseListLayout)
    FrameLayout houseListLayout;
    @BindView(R.id.subjectEditText)
    EditText subjectEditText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tagButton)
    ImageView tagButton;
    @BindView(R.id.saveListButton)
    FrameLayout saveListButton;
    @BindView(R.id.saveImageIcon)
    ImageView saveImageIcon;
    protected BoardListController boardTypeController;
    protected SpaceListController spaceTypeController;

    private static final String EDITOR_MODE_PARAM = "editor_mode";
    private static final int EDITOR_MODE_INSERT = 1;
    private static final int EDITOR_MODE_MODIFY = 2;
    /**
     * Result codes returned by the writer and the other editor screens. RESULT_DONE,
     * RESULT_LINK_SAVE and RESULT_BOARD_LIST_SELECT share the value 2, but each is only checked
     * under its own request code, so they never get mixed up.
     */
    private static final int RESULT_CLOSE = 0;
    private static final int RESULT_DONE = 2;
    private static final int RESULT_IMAGE_OPEN = 4;
    private static final int RESULT_LINK_OPEN = 5;
    private static final int RESULT_TAG_OPEN = 6;
    private static final int RESULT_SAVE_OPEN = 7;
    private static final int RESULT_TAGS_SAVE = 11;
    private static final int RESULT_LINK_SAVE = 2;
    private static final int RESULT_BOARD_LIST_SELECT = 2;
    private static final String POSITION_PARAM = "position";
    private static final String INPUT_MODE_PARAM = "input_mode";
    private static final String CONTENT_PARAM = "content";

    // edit item types
    private static final int EDIT_TEXT = 1;
    private static final int EDIT_IMAGE = 2;
    private static final int EDIT_VIDEO = 3;
    private static final int EDIT_LINK = 4;
    private static final int EDIT_GIF = 5;
    private static final int EDIT_LAST_INSERT_BOX = 10;

    private static final String TAG_LIST_JSON_PARAM = "tag_list_json";
    protected HouseUserInfo houseUserInfo;
    protected ArrayList<HouseBoardType> boardTypeList;
    protected SpaceInfo spaceInfo;
    protected Board board;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The title is cleared so the toolbar shows only the back arrow and the menu actions.
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setTitle(null);
        ab.setDisplayHomeAsUpEnabled(true);

        boardTypeController = new BoardListController(this);
        spaceTypeController = new SpaceListController(this);

        // The list must be able to take focus so that a tap can pull focus away from the subject
        // field.
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch that starts on the list closes any open type list and takes focus.
                // Returning false leaves the event to the list, so scrolling, long-press drag and
                // item clicks still work.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    setViewMode(Editor.ViewMode.NORMAL);
                    recyclerView.requestFocus();
                }
                return false;
            }
        });

        recyclerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the list gains focus, as it does after the touch above, the soft keyboard
                // is hidden from the window.
                if (b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }

            }
        });

        ddManager = new RecyclerViewDragDropManager();
        // Dragging starts only after a long press, not on plain movement, so normal scrolling and
        // taps are not taken as drags; can-drop checks are on so the adapter can refuse a target
        // position.
        ddManager.setInitiateOnMove(false);
        ddManager.setInitiateOnLongPress(true);
        ddManager.setLongPressTimeout(10);
        ddManager.setCheckCanDropEnabled(true);


        adapter = new EditItemAdapter(this);
        // Item taps go through onClick_EditItem, which ignores them unless the screen is in NORMAL
        // mode.
        adapter.setOnClickListener(new EditItemAdapter.EditItemClickListener() {
            @Override
            public void onClick(int position, EditItem item) {
                onClick_EditItem(position, item);
            }
        });


        // The recycler shows the drag manager's wrapped adapter rather than the raw one, and the
        // manager is attached only after that adapter is set.
        recyclerView.setNestedScrollingEnabled(false);
        wrappedAdapter = ddManager.createWrappedAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(wrappedAdapter);
        ddManager.attachRecyclerView(recyclerView);
        adapter.notifyDataSetChanged();

        boardTypeController.setSelectedText(boardText);
        // Picking a board type writes its id into editorBoard and returns to NORMAL mode, which
        // closes both lists.
        boardTypeController.setOnClickListener(new TypeListItemClickListener() {
            @Override
            public void onClick(int index, TypeListItem item) {
                editorBoard.setBoardType(item.getId());
                setViewMode(Editor.ViewMode.NORMAL);
            }
        });

        // The space list gets no click listener here; space ids reach editorBoard through
        // setCurrentSpaceId.
        spaceTypeController.setSelectedText(houseText);


        contentModeDialog = new ContentModeDialog(this);
        // Up, below, modify and delete choices from the item dialog are handled in onClick_Input.
        contentModeDialog.setOnClickListener(new Editor.InputModeClickListener() {
            @Override
            public void onClick(int position, EditItem item, Editor.InputMode mode) {
                onClick_Input(position, item, mode);
            }
        });


        imageModeDialog = new ImageModeDialog(this);
        imageModeDialog.setOnClickListener(new Editor.ImageModeClickListener() {
            @Override
            public void onClick(Editor.ImageMode mode) {
                ImageMode_onClick(mode);
            }
        });

        // Because viewMode starts as NONE, this call always runs changeNormalMode and leaves both
        // type lists hidden.
        setViewMode(Editor.ViewMode.NORMAL);

        imagePicker = new ImagePicker(this);
        imagePicker.setCacheLocation(300);
        // Several images can be chosen at once; each one is cropped and appended in turn.
        imagePicker.allowMultiple();
        imagePicker.setImagePickerCallback(new ImagePickerCallback() {
            @Override
            public void onImagesChosen(List<ChosenImage> list) {
                // Each chosen file is checked on disk first; a missing file only shows a toast and
                // adds nothing.
                for (int i = 0; i < list.size(); i++) {
                    final ChosenImage ci = list.get(i);
                    final String path = ci.getOriginalPath();
                    Logger.d("onImageChosen " + path);

                    File f = new File(path);
                    if (!f.exists()) {
                        showToast(getString(R.string.message_file_not_found));
                    } else {
                        // GIF status is read from the path before cropping, because the two kinds
                        // of item are built differently.
                        final boolean isGif = PathUtils.isGifPath(path);
                        ImageCropper cropper = new ImageCropper(EditorBaseActivity.this);
                        cropper.setOnCompleteListener(new ImageCropper.OnCompleteListener() {
                            @Override
                            public void onComplete(String origin, String complete, int width, int height, long fileSize) {
                                // A GIF keeps its original file as the image and uses the cropped
                                // output only as a thumbnail, with width, height and size taken
                                // from the picker. Other images use the cropped file and the
                                // cropper's reported width, height and size.
                                if (isGif) {
                                    EditItem item = new EditItem(EDIT_GIF);
                                    item.setImagePath(ci.getOriginalPath());
                                    item.setThumbPath(complete);
                                    item.setHeight(ci.getHeight());
                                    item.setWidth(ci.getWidth());
                                    item.setSize(ci.getSize());
                                    editorBoard.getItemList().add(item);
                                    adapter.notifyDataSetChanged();

                                } else {
                                    EditItem item = new EditItem(EDIT_IMAGE);
                                    item.setImagePath(complete);
                                    item.setWidth(width);
                                    item.setHeight(height);
                                    item.setSize(fileSize);
                                    editorBoard.getItemList().add(item);
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        });
                        // Items are appended to the end of the list only when the cropper calls
                        // onComplete, not in this loop.
                        cropper.crop(path, ci.getWidth(), ci.getHeight());

                    }
                }
            }

            @Override
            public void onError(String s) {
                Logger.e(s);
            }
        });

        videoPicker = new VideoPicker(this);
        videoPicker.setVideoPickerCallback(new VideoPickerCallback() {
            @Override
            public void onVideosChosen(List<ChosenVideo> list) {
                // For videos, the picker's preview frame is cropped to make the thumbnail; the
                // item keeps the original video path and the picker's size and dimensions.
                for (int i = 0; i < list.size(); i++) {

                    final ChosenVideo cv = list.get(i);
                    String path = cv.getPreviewImage();
                    Logger.d("preview imageUrl path [" + path + "]");

                    ImageCropper cropper = new ImageCropper(EditorBaseActivity.this);
                    cropper.setOnCompleteListener(new ImageCropper.OnCompleteListener() {
                        @Override
                        public void onComplete(String origin, String complete, int width, int height, long fileSize) {
                            EditItem item = new EditItem(EDIT_VIDEO);
                            item.setVideoPath(cv.getOriginalPath());
                            item.setThumbPath(complete);
                            item.setHeight(cv.getHeight());
                            item.setWidth(cv.getWidth());
                            item.setSize(cv.getSize());
                            editorBoard.getItemList().add(item);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    cropper.crop(path, cv.getWidth(), cv.getHeight());
                }
            }

            @Override
            public void onError(String s) {
                Logger.e(s);
            }
        });
    }

    @OnTextChanged(R.id.subjectEditText)
    void onTextChanged_SubjectText(CharSequence text) {
        // Keeps editorBoard's subject in step with the field on every edit, including text set
        // through setSubjectText.
        editorBoard.setSubject(text.toString());
    }


    /**
     * Routes album, video and camera requests through a runtime permission check. If access is
     * already granted the chooser starts at once; otherwise chooserType is stored and the chooser
     * is started later from onRequestPermissionsResult. For album and video only the read-storage
     * grant is checked, but read and write are requested together; camera also requests both
     * storage permissions.
     */
    protected void ImageMode_onClick(Editor.ImageMode mode) {
        if (mode == Editor.ImageMode.ALBUM) {
            chooserType = Editor.ChooserType.IMAGE;
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {

                }
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_STORAGE);
            } else {
                startImageChooser();
            }
        } else if (mode == Editor.ImageMode.MOVIE) {
            chooserType = Editor.ChooserType.VIDEO;
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {

                }
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_STORAGE);
            } else {
                startVideoChooser();
            }

        } else if (mode == Editor.ImageMode.CAMERA) {
            chooserType = Editor.ChooserType.CAMERA;
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {

                }
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_CAMERA);
            } else {
                startCameraChooser();
            }
        } else {
            // Any other mode fails the assertion.
            Assert.assertTrue(false);
        }
    }

    private void startVideoChooser() {
        videoPicker.pickVideo();
    }

    private void startCameraChooser() {
        // EXTRA_OUTPUT tells the camera app to write the full photo to this URI, which
        // onActivityResult resolves again from CAPTURE_FILE.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri cameraStoragePathUri = PathUtils.getStoragePathUri(this, CAPTURE_FILE);
        Logger.d(cameraStoragePathUri.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraStoragePathUri);
        startActivityForResult(intent, REQUEST_CAMERA_CAPTURE);
    }

    private void startImageChooser() {
        imagePicker.pickImage();
    }

    /**
     * Handles a choice from the item dialog. UP, BELLOW and MODIFY open the writer, with the
     * tapped position and the mode carried in the intent; the writer returns them, and
     * onActivityResult uses them to decide where the text goes. DELETE removes the item here
     * without opening another screen.
     */
    protected void onClick_Input(int position, EditItem item, Editor.InputMode mode) {
        Logger.d("onClick_Input position " + position);
        Logger.d("onClick_Input item " + item.toString());
        Logger.d("onClick_Input mode " + mode);
        Intent intent = new Intent(this, EditorWriteActivity.class);
        intent.putExtra(EDITOR_MODE_PARAM, editorMode);
        int type = item.getItemType();
        intent.putExtra(POSITION_PARAM, position);
        intent.putExtra(INPUT_MODE_PARAM, mode);
        if (mode == Editor.InputMode.UP) {
            intent.putExtra(CONTENT_PARAM, "");
            startActivityResultNoAnimation(intent, REQUEST_ACTIVITY_EDITOR_WRITE, false);
        } else if (mode == Editor.InputMode.BELLOW) {
            intent.putExtra(CONTENT_PARAM, "");
            startActivityResultNoAnimation(intent, REQUEST_ACTIVITY_EDITOR_WRITE, false);
        } else if (mode == Editor.InputMode.MODIFY) {
            // Modify is only offered for text items; onClick_EditItem shows the modify button for
            // EDIT_TEXT only.
            Assert.assertTrue(type == EDIT_TEXT);
            String text = item.getContent();
            intent.putExtra(CONTENT_PARAM, text);
            startActivityResultNoAnimation(intent, REQUEST_ACTIVITY_EDITOR_WRITE, false);
        } else if (mode == Editor.InputMode.DELETE) {
            // The item is removed by object, not by position.
            editorBoard.getItemList().remove(item);
            adapter.notifyDataSetChanged();
        } else {
            Assert.assertTrue(false);
        }
    }




    protected int getCurrentSpaceId() {
        return spaceTypeController.getCurrentId();
    }

    /**
     * Finds the list index whose item id matches spaceId by a linear search, selects it, and
     * writes the id into editorBoard. An id missing from the controller fails the assertion, so
     * the space items must be added before this call.
     */
    protected void setCurrentSpaceId(int spaceId) {
        int index = -1;
        for (int i = 0; i < spaceTypeController.size(); i++) {
            TypeListItem typeItem = spaceTypeController.get(i);
            if (typeItem.getId() == spaceId) {
                index = i;
                break;
            }
        }
        Assert.assertTrue(index != -1);
        spaceTypeController.select(index);
        editorBoard.setSpaceId(spaceId);
    }


    /**
     * The board type is written into editorBoard only if the controller reports a selection after
     * select(index).
     */
    protected void setCurrentBoardTypeIndex(int index) {
        boardTypeController.select(index);
        if (boardTypeController.isSelected()) {
            editorBoard.setBoardType(boardTypeController.getCurrentId());
        }

    }

    /**
     * A negative board type skips the lookup and leaves both the controller and editorBoard
     * unchanged. Otherwise the id must already be in the controller, or the assertion fails.
     */
    protected void setCurrentBoardType(int boardType) {
        if (boardType >= 0) {
            int index = -1;
            for (int i = 0; i < boardTypeController.size(); i++) {
                TypeListItem typeItem = boardTypeController.get(i);
                if (typeItem.getId() == boardType) {
                    index = i;
                    break;
                }
            }
            Assert.assertTrue(index != -1);
            boardTypeController.select(index);
            editorBoard.setBoardType(boardType);
        }
    }

    /**
     * Returns -1 when no board type is selected, otherwise the selected item's id.
     */
    protected int getCurrentBoardType() {
        if (boardTypeController.isSelected() == false) {
            return -1;
        }
        return boardTypeController.getCurrentId();
    }

    /**
     * Setting the text also fires onTextChanged_SubjectText, so editorBoard's subject is updated
     * as well.
     */
    protected void setSubjectText(String text) {
        subjectEditText.setText(text);
    }

    protected String getSubject() {
        return subjectEditText.getText().toString();
    }

    /**
     * The caller decides whether this space entry starts checked.
     */
    protected void addSpaceType(int id, String text, boolean checked) {
        spaceTypeController.addItem(new TypeListItem(id, text), checked);
    }

    protected void addBoardType(int id, String text) {
        // Every board type is added with its checked flag set to true.
        boardTypeController.addItem(new TypeListItem(id, text), true);
    }

    protected void setSaveCount(int count) {
        saveCountText.setText(Integer.toString(count));
    }

    /**
     * Opens the right editor for a tapped item, but only in NORMAL mode; while a type list is
     * open, taps do nothing. The trailing insert box opens the writer in LAST mode. Every other
     * type opens the content dialog, which shows its modify button only for text items.
     */
    private void onClick_EditItem(int position, EditItem item) {
        Logger.d("onClick_EditItem " + item.toString());
        if (viewMode == Editor.ViewMode.NORMAL) {
            int type = item.getItemType();
            if (type == EDIT_LAST_INSERT_BOX) {
                Intent intent = new Intent(this, EditorWriteActivity.class);
                intent.putExtra(EDITOR_MODE_PARAM, editorMode);
                String text = item.getContent();
                // In LAST mode this value goes out as the position and is asserted on return; the
                // new text is appended to the end rather than inserted at this index.
                int lastPosition = 999999;
                intent.putExtra(POSITION_PARAM, lastPosition);
                intent.putExtra(INPUT_MODE_PARAM, Editor.InputMode.LAST);
                intent.putExtra(CONTENT_PARAM, text);
                startActivityResultNoAnimation(intent, REQUEST_ACTIVITY_EDITOR_WRITE, false);
            } else if (type == EDIT_TEXT) {
                contentModeDialog.setEditItem(position, item);
                contentModeDialog.showModifyButton(true);
                contentModeDialog.show();
            } else if (type == EDIT_LINK) {
                contentModeDialog.setEditItem(position, item);
                contentModeDialog.showModifyButton(false);
                contentModeDialog.show();
            } else if (type == EDIT_IMAGE) {
                contentModeDialog.setEditItem(position, item);
                contentModeDialog.showModifyButton(false);
                contentModeDialog.show();
            } else if (type == EDIT_GIF) {
                contentModeDialog.setEditItem(position, item);
                contentModeDialog.showModifyButton(false);
                contentModeDialog.show();
            } else if (type == EDIT_VIDEO) {
                contentModeDialog.setEditItem(position, item);
                contentModeDialog.showModifyButton(false);
                contentModeDialog.show();
            } else {
                Assert.assertTrue(false);
            }
        }


    }


    /**
     * Does nothing if the mode is unchanged. SPACE_SELECT shows the space list and hides the board
     * list, or hides the space list if it is already showing; BOARD_SELECT does the same the other
     * way round. NORMAL hides both.
     */
    protected void setViewMode(Editor.ViewMode mode) {
        if (viewMode != mode) {
            this.viewMode = mode;
            if (mode == Editor.ViewMode.SPACE_SELECT) {
                if (spaceTypeController.isShow()) {
                    spaceTypeController.hide();
                } else {
                    spaceTypeController.show();
                    boardTypeController.hide();
                }
            } else if (mode == Editor.ViewMode.BOARD_SELECT) {
                if (boardTypeController.isShow()) {
                    boardTypeController.hide();
                } else {
                    boardTypeController.show();
                    spaceTypeController.hide();
                }
            } else if (mode == Editor.ViewMode.NORMAL) {
                changeNormalMode();
            } else {
                Assert.assertTrue(false);
            }
        }
    }

    /**
     * A zero count shows the plain tag icon, any other count the highlighted one.
     */
    protected void setTagCount(int size) {
        if (size == 0) {
            tagButton.setImageResource(R.drawable.ic_editor_toolbar_tag_n);
        } else {
            tagButton.setImageResource(R.drawable.ic_editor_toolbar_tag_p);
        }
    }

    private void changeNormalMode() {
        boardTypeController.hide();
        spaceTypeController.hide();
    }

    /**
     * Subclasses decide what the save-list button, the save action and the done action do.
     */
    protected abstract void onClick_SaveList();

    protected abstract void onClick_Save();

    protected abstract void onClick_Done();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; anything else is left to the superclass.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back arrow goes through the same change check as the back key before
                // it finishes the activity.
                onToolbar_Close();
                break;
            case R.id.action_close:
                break;
            case R.id.action_save:
                onClick_Save();
                break;
            case R.id.action_done:
                onClick_Done();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void onToolbar_Close() {
        checkModified(new CheckModifiedCallback() {
            @Override
            public void run() {
                EditorBaseActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Insert and modify modes use different menu resources; any other editorMode fails the
        // assertion.
        if (editorMode == EDITOR_MODE_INSERT) {
            getMenuInflater().inflate(R.menu.editor, menu);
        } else if (editorMode == EDITOR_MODE_MODIFY) {
            getMenuInflater().inflate(R.menu.editor_modify, menu);
        } else {
            Assert.assertTrue(false);
        }
        return true;
    }

    interface CheckModifiedCallback {
        void run();
    }

    /**
     * Decides whether the board has changed since orgJson was taken, then either runs the callback
     * at once or asks first. Both boards are re-parsed and their space id and board type set to 0
     * before being serialized again, so changing only the space or board type does not count as a
     * change. For example, a board that differs from orgJson only in board type 3 instead of 5
     * gives equal strings.
     */
    private void checkModified(final CheckModifiedCallback callback) {
        String json1 = EditorBoard.toJson(this.editorBoard);
        EditorBoard b1 = EditorBoard.fromJson(orgJson);
        EditorBoard b2 = EditorBoard.fromJson(json1);
        b1.setSpaceId(0);
        b1.setBoardType(0);
        b2.setSpaceId(0);
        b2.setBoardType(0);

        String j1 = EditorBoard.toJson(b1);
        String j2 = EditorBoard.toJson(b2);

        Logger.d("@@@@ json1 " + j1);
        Logger.d("@@@@ json2 " + j2);
        // With no change, the stored autosave is cleared before the callback runs.
        if (j1.equals(j2) == true) {
            BoardAutoSaveManager.getInstance(this).clear();
            callback.run();
        } else {
            ConfirmDialog d = new ConfirmDialog(this);
            if(editorMode == EDITOR_MODE_MODIFY){
                d.setMessage(getString(R.string.message_confirm_write_finish_modify));
            }else{
                d.setMessage(getString(R.string.message_confirm_write_finish_insert));
            }
            d.setOnClickListener(new ConfirmDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    // Confirming in insert mode stores the current board and moves it to the saved
                    // list before leaving; in modify mode the callback runs without saving.
                    // Cancelling leaves the user in the editor.
                    if(editorMode == EDITOR_MODE_INSERT){
                        BoardAutoSaveManager.getInstance(EditorBaseActivity.this).saveEditorBoard(editorBoard);
                        BoardAutoSaveManager.getInstance(EditorBaseActivity.this).moveToSave();

                    }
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
        // A first back press closes an open type list; only in NORMAL mode does back go through
        // the change check.
        if (viewMode != Editor.ViewMode.NORMAL) {
            setViewMode(Editor.ViewMode.NORMAL);
        } else {
            checkModified(new CheckModifiedCallback() {
                @Override
                public void run() {
                    EditorBaseActivity.super.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ACTIVITY_EDITOR_WRITE: {
                // RESULT_CLOSE is 0, the same value as Activity.RESULT_CANCELED, so a writer that
                // was backed out of is also ignored here.
                if (resultCode != RESULT_CLOSE) {
                    int position = data.getIntExtra(POSITION_PARAM, -1);
                    Assert.assertTrue(position != -1);
                    String content = data.getStringExtra(CONTENT_PARAM);
                    Editor.InputMode mode = (Editor.InputMode) data.getSerializableExtra(INPUT_MODE_PARAM);
                    // The position returned indexes editorBoard's item list. With items [A, B, C]
                    // and B tapped at position 1, UP inserts at 1 to give [A, new, B, C], and
                    // BELLOW inserts at 2 to give [A, B, new, C].
                    if (mode == Editor.InputMode.UP) {
                        EditItem item = new EditItem(EDIT_TEXT);
                        item.setContent(content);
                        int insertPosition = position;
                        editorBoard.getItemList().add(insertPosition, item);
                        adapter.notifyDataSetChanged();
                    } else if (mode == Editor.InputMode.BELLOW) {
                        EditItem item = new EditItem(EDIT_TEXT);
                        item.setContent(content);
                        int insertPosition = position + 1;
                        editorBoard.getItemList().add(insertPosition, item);
                        adapter.notifyDataSetChanged();
                    } else if (mode == Editor.InputMode.MODIFY) {
                        EditItem item = editorBoard.getItemList().get(position);
                        item.setContent(content);
                        adapter.notifyDataSetChanged();
                    } else if (mode == Editor.InputMode.LAST) {
                        int lastPosition = 999999;
                        Assert.assertTrue(position == lastPosition);
                        // Empty text from the trailing insert box adds nothing.
                        if (!content.equals("")) {
                            EditItem item = new EditItem(EDIT_TEXT);
                            item.setContent(content);
                            editorBoard.getItemList().add(item);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Assert.assertTrue(false);
                    }

                    // After the text is applied, the result code can ask to go straight on to
                    // another action: the album, the link screen, the tag screen or the save list.
                    // RESULT_DONE stops here, and any other code fails the assertion.
                    if (resultCode == RESULT_DONE) {
                    } else if (resultCode == RESULT_IMAGE_OPEN) {
                        ImageMode_onClick(Editor.ImageMode.ALBUM);
                    } else if (resultCode == RESULT_LINK_OPEN) {
                        gotoLinkActivity();
                    } else if (resultCode == RESULT_TAG_OPEN) {
                        gotoTagActivity();
                    } else if (resultCode == RESULT_SAVE_OPEN) {
                        onClick_SaveList();
                    } else {
                        Assert.assertTrue(false);
                    }
                }
            }
            break;
            case REQUEST_ACTIVITY_EDITOR_TAG: {
                if (resultCode == RESULT_TAGS_SAVE) {
                    String json = data.getStringExtra(TAG_LIST_JSON_PARAM);
                    // The tag screen returns the whole tag list as JSON, which replaces the
                    // board's list; the icon is then updated from the new size.
                    editorBoard.setTagList(EditorBoard.toTagListfromJson(json));
                    setTagCount(editorBoard.getTagList().size());

                }
            }
            break;
            case REQUEST_ACTIVITY_LIST_PICK: {
                // Replaces the current board with a saved draft looked up by id, keeping the space
                // and board type currently selected. orgJson is taken again so the loaded draft
                // counts as unchanged. The adapter is given the new board's item list, since
                // editorBoard is now a different object.
                if (resultCode == RESULT_BOARD_LIST_SELECT) {
                    int boardId = data.getIntExtra("board_id", 0);
                    Assert.assertTrue(boardId != 0);
                    EditorBoardList boardList = EditorBoardList.getInstance();
                    editorBoard = EditorBoard.fromJson(boardList.find(boardId).getJson());
                    editorBoard.setSpaceId(getCurrentSpaceId());
                    editorBoard.setBoardType(getCurrentBoardType());
                    orgJson = EditorBoard.toJson(editorBoard);
                    Logger.d("@@@@ orgJson " + orgJson);
                    adapter.setItemList(editorBoard.getItemList());
                    adapter.notifyDataSetChanged();
                    setSubjectText(editorBoard.getSubject());
                    setTagCount(editorBoard.getTagList().size());
                }
            }
            break;
            case REQUEST_ACTIVITY_EDITOR_LINK: {
                if (resultCode == RESULT_LINK_SAVE) {
                    String linkUrl = data.getStringExtra("link_url");
                    String linkImageUrl = data.getStringExtra("link_image_url");
                    String title = data.getStringExtra("link_title");
                    String desc = data.getStringExtra("link_desc");
                    // A link is added only when the URL is not empty, and each optional field is
                    // set only if Utils.isValidString accepts it.
                    if (!linkUrl.equals("")) {
                        EditItem item = new EditItem(EDIT_LINK);
                        if (Utils.isValidString(linkUrl)) {
                            item.setUrl(linkUrl);
                        }
                        if (Utils.isValidString(linkImageUrl)) {
                            item.setImageUrl(linkImageUrl);
                        }
                        if (Utils.isValidString(title)) {
                            item.setTitle(title);
                        }
                        if (Utils.isValidString(desc)) {
                            item.setDescription(desc);
                        }
                        editorBoard.getItemList().add(item);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            break;
            case REQUEST_ACTIVITY_IMAGE_PICKER:
                if (resultCode == RESULT_OK) {
                    imagePicker.submit(data);
                }
                break;
            case REQUEST_ACTIVITY_VIDEO_PICKER:
                if (resultCode == RESULT_OK) {
                    videoPicker.submit(data);
                }
                break;
            case REQUEST_CAMERA_CAPTURE: {
                if (resultCode == RESULT_OK) {
                    // Reads the photo back from the same URI startCameraChooser gave the camera,
                    // crops it, and appends it as a normal image item.
                    Uri uri = PathUtils.getStoragePathUri(this, CAPTURE_FILE);
                    ImageCropper croper = new ImageCropper(this);
                    croper.setOnCompleteListener(new ImageCropper.OnCompleteListener() {
                        @Override
                        public void onComplete(String origin, String complete, int width, int height, long fileSize) {
                            EditItem item = new EditItem(EDIT_IMAGE);
                            item.setImagePath(complete);
                            item.setWidth(width);
                            item.setHeight(height);
                            item.setSize(fileSize);
                            editorBoard.getItemList().add(item);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    croper.crop(uri);

                }
            }
            break;
            default: {
                // Any other request code fails the assertion, after the superclass has already
                // seen the result.
                Assert.assertTrue(false);
            }
            break;
        }

        if (editorMode == EDITOR_MODE_INSERT) {
            BoardAutoSaveManager.getInstance(this).saveEditorBoard(editorBoard);
        }
    }

    @OnClick(R.id.houseListLayout)
    void onClick_HouseList(View layout) {
        // The space cannot be changed in modify mode, so the tap is ignored there; otherwise it
        // toggles the space list.
        if (editorMode != EditorBaseActivity.EDITOR_MODE_MODIFY) {
            if (viewMode == Editor.ViewMode.SPACE_SELECT) {
                setViewMode(Editor.ViewMode.NORMAL);
            } else {
                setViewMode(Editor.ViewMode.SPACE_SELECT);
            }
        }
    }

    @OnClick(R.id.boardListLayout)
    void onClick_BoardList(View layout) {
        if (viewMode == Editor.ViewMode.BOARD_SELECT) {
            setViewMode(Editor.ViewMode.NORMAL);
        } else {
            setViewMode(Editor.ViewMode.BOARD_SELECT);
        }
    }

    @OnClick(R.id.photoButton)
    void onClick_PhotoButton(View view) {
        ImageMode_onClick(Editor.ImageMode.ALBUM);
    }

    @OnClick(R.id.linkButton)
    void onClick_LinkButton(View view) {
        gotoLinkActivity();
    }

    @OnClick(R.id.tagButton)
    void onClick_TagButton(View view) {
        gotoTagActivity();
    }

    private void gotoLinkActivity() {
        Intent intent = new Intent(this, EditorLinkActivity.class);
        intent.putExtra(EDITOR_MODE_PARAM, this.editorMode);
        startActivityResultNoAnimation(intent, REQUEST_ACTIVITY_EDITOR_LINK, false);
    }

    private void gotoTagActivity() {
        Intent intent = new Intent(this, EditorTagsActivity.class);
        intent.putExtra(EDITOR_MODE_PARAM, this.editorMode);
        // The current tags go out as JSON and come back the same way under
        // REQUEST_ACTIVITY_EDITOR_TAG.
        intent.putExtra(TAG_LIST_JSON_PARAM, EditorBoard.toJson(this.editorBoard.getTagList()));
        startActivityResultNoAnimation(intent, REQUEST_ACTIVITY_EDITOR_TAG, false);
    }

    @OnClick(R.id.saveListButton)
    void _onClick_SaveList(View view) {
        onClick_SaveList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Resumes the media action held in chooserType only if every requested permission was
        // granted. An empty result array or any denial shows a long toast, and nothing is started.
        switch (requestCode) {
            case REQUEST_PERMISSION_STORAGE: {
                if (grantResults.length > 0) {
                    boolean accept = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            accept = false;
                        }
                    }
                    if (accept) {
                        // chooserType was set in ImageMode_onClick before the request, so it tells
                        // the storage request whether to start the video or the image chooser.
                        if(chooserType == Editor.ChooserType.VIDEO){
                            startVideoChooser();
                        }else if(chooserType == Editor.ChooserType.IMAGE){
                            startImageChooser();
                        }else{
                            Assert.assertTrue(false);
                        }

                    }else{
                        showToastLong(getString(R.string.message_permission_agree));
                    }
                }else{
                    showToastLong(getString(R.string.message_permission_agree));
                }
            }
            break;
            case REQUEST_PERMISSION_CAMERA: {
                if (grantResults.length > 0) {
                    boolean accept = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            accept = false;
                        }
                    }
                    if (accept) {
                        startCameraChooser();
                    }else{
                        showToastLong(getString(R.string.message_permission_agree));
                    }
                }else{
                    showToastLong(getString(R.string.message_permission_agree));
                }
            }
            break;
            default:
                break;
        }
        // The superclass is called for every request code, including ones handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
