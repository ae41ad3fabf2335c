/*
 * Lets a space member write a new post (editor mode 1, logged as insert) or change an existing one
 * (mode 2, logged as modify). The launch values come from intent extras or, after recreation, from
 * the saved bundle; onSaveToBundle writes the same keys back. onCreate builds the board-type and
 * space choices and prepares editorBoard. It also keeps orgJson as a JSON snapshot of the starting
 * board. onClick_Done checks the draft, copies it, packs each local image, video and GIF file into
 * multipart parts with the JSON, then sends an add or modify request through HttpService2. Drafts
 * can also be kept locally through BoardSaveManager and EditorBoardList, and an auto-save manager
 * holds the insert-mode draft.
 */
package com.ixleren.app.fanluv.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.db.BoardTable;
import com.ixleren.app.fanluv.db.FanluvDb;
import com.ixleren.app.fanluv.editor.base.TypeListItem;
import com.ixleren.app.fanluv.editor.base.TypeListItemClickListener;
import com.ixleren.app.fanluv.service.AddBoard3Response;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.service.BoardType;
import com.ixleren.app.fanluv.service.HouseBoardType;
import com.ixleren.app.fanluv.service.HouseUserInfo;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.HttpService2;
import com.ixleren.app.fanluv.service.ModifyBoard2Response;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SendPushNewLetterRequest;
import com.ixleren.app.fanluv.service.SendPushNewLetterResponse;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;

import java.io.File;
import java.util.ArrayList;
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
 * Fills the editor views and controllers from EditorBaseActivity and adds the upload, draft and
 * auto-save steps on top of them.
 */
public class EditorActivity extends EditorBaseActivity {

    /**
     * Reads the same keys that onSaveToBundle writes, so a fresh launch and a recreated activity
     * fill the same fields.
     */
    @Override
    protected void onRestoreFromIntent(Intent intent) {

        super.onRestoreFromIntent(intent);

        // Missing int extras fall back to -1, which later checks treat as no mode or no board type
        // selected.
        board = intent.getParcelableExtra("board");
        editorMode = intent.getIntExtra("editor_mode", -1);
        currentBoardType = intent.getIntExtra("board_type", -1);
        spaceInfo = intent.getParcelableExtra("space_info");
        houseUserInfo = intent.getParcelableExtra("house_user_info");
        boardTypeList = intent.getParcelableArrayListExtra("board_type_list");

        // Only a new post uses the auto-save manager, so modify mode leaves it alone here.
        if(editorMode == 1) {
            BoardAutoSaveManager.getInstance(this).moveToSave();
        }
    }

    /**
     * Mirrors onRestoreFromIntent and also brings back the draft being edited and the starting
     * snapshot, then restores the auto-save manager.
     */
    @Override
    protected void onRestoreFromBundle(Bundle savedInstanceState) {

        super.onRestoreFromBundle(savedInstanceState);

        Logger.d("@@@@ onRestoreFromBundle");

        board = savedInstanceState.getParcelable("board");
        editorMode = savedInstanceState.getInt("editor_mode", -1);
        currentBoardType = savedInstanceState.getInt("board_type", -1);
        spaceInfo = savedInstanceState.getParcelable("space_info");
        houseUserInfo = savedInstanceState.getParcelable("house_user_info");
        boardTypeList = savedInstanceState.getParcelableArrayList("board_type_list");

        // The draft was stored as JSON in onSaveToBundle, so EditorBoard.fromJson rebuilds the
        // whole item list from that string.
        String json = savedInstanceState.getString("editor_board_json");
        editorBoard = EditorBoard.fromJson(json);

        // Keeping the first snapshot means onCreate does not retake it after recreation, because
        // it only fills orgJson when it is empty.
        orgJson = savedInstanceState.getString("editor_board_ORG_json");

        BoardAutoSaveManager.getInstance(this).restore();
    }

    @Override
    protected void onSaveToBundle(Bundle outState) {

        Logger.d("@@@@ onSaveToBundle");

        super.onSaveToBundle(outState);

        outState.putParcelable("board", board);
        outState.putInt("editor_mode", editorMode);
        // Takes the type from the controller, not the launch value, so the user's current choice
        // survives recreation.
        currentBoardType = boardTypeController.getCurrentId();
        outState.putInt("board_type", currentBoardType);
        outState.putParcelable("space_info", spaceInfo);
        outState.putParcelable("house_user_info", houseUserInfo);
        outState.putParcelableArrayList("board_type_list", boardTypeList);

        String json = EditorBoard.toJson(editorBoard);
        outState.putString("editor_board_json", json);

        outState.putString("editor_board_ORG_json", orgJson);

        // In insert mode the draft also goes to the auto-save manager, so it is kept outside the
        // bundle as well.
        if(editorMode == 1) {
            BoardAutoSaveManager.getInstance(this).saveEditorBoard(editorBoard);
        }
    }

    /**
     * Needs boardTypeList and spaceInfo to be set and the user to be a member ("y"); each Assert
     * throws if its condition fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Assert.assertNotNull(boardTypeList);
        Assert.assertNotNull(spaceInfo);
        Assert.assertTrue(spaceInfo.getIsMember().equals("y"));

        // Builds the board-type choices. Type 5 and boards marked inactive ("n") are skipped.
        // Types 7 and 8 show a special name made from the board's own name. Type 9 appears only
        // for a nonzero staff type. Every other type gets its name from BoardType.getName.
        for(int i = 0; i < boardTypeList.size(); i++) {

            HouseBoardType houseBoard = boardTypeList.get(i);
            int boardType  = houseBoard.getBoardType();

            if(boardType == 5) {
                // board type 5 is not offered in the editor
            } else if(houseBoard.getActiveYn().equals("n")) {
                // inactive boards are not offered
            } else if(boardType == 7 || boardType == 8 ) {

                int id = boardType;
                String name = houseBoard.getBoardName();
                name = BoardType.getSpecialName(name);
                addBoardType(id, name);

            } else if(boardType == 9) {

                if(houseUserInfo.getStaffType() != 0) {
                    int id = boardType;
                    String name = BoardType.getName(this, boardType);
                    addBoardType(id, name);
                }

            } else {
                int id = boardType;
                String name = BoardType.getName(this, boardType);
                addBoardType(id, name);
            }
        }

        // A stored type of 99 leaves no type selected (index -1), so onClick_Done asks the user to
        // pick one if nothing is chosen later.
        if(currentBoardType == 99)
            setCurrentBoardTypeIndex(-1);
        else
            setCurrentBoardType(currentBoardType);

        // Only the user's spaces of space type 2 become space choices. The third argument is false
        // in modify mode and true in insert mode, and any other mode fails the assert.
        UserData ud = UserData.getInstance();
        List<SpaceInfo> spaceInfos = ud.getUserSpaces();
        for(int i = 0; i < spaceInfos.size(); i++) {

            SpaceInfo si = spaceInfos.get(i);

            if(si.getSpaceType() == 2) {

                if(editorMode == 2) {
                    addSpaceType(si.getSpaceId(), SpaceType.getStarActivityName(si), false);
                } else if(editorMode == 1) {
                    addSpaceType(si.getSpaceId(), SpaceType.getStarActivityName(si), true);
                } else {
                    Assert.assertTrue(false);
                }
            }
        }

        // For a new post the launching space becomes the current space, and editorBoard is seeded
        // from the subject field, the selected type and that space.
        if(editorMode == 1) {

            Logger.d("###### editor mode is insert");

            setCurrentSpaceId(spaceInfo.getSpaceId());
            editorBoard.setSubject(getSubject());
            editorBoard.setBoardType(getCurrentBoardType());
            editorBoard.setSpaceId(getCurrentSpaceId());

        } else if(editorMode == 2){

            Logger.d("###### editor mode is modify");
            Logger.d("board " + board.toString());
            Assert.assertTrue(board.getBoardType() > 0);

            // In modify mode the draft is rebuilt from the stored post's JSON, and the space list
            // bar is disabled so the post stays in its space.
            editorBoard = EditorBoard.fromJson(board.getJson());

            setCurrentSpaceId(editorBoard.getSpaceId());

            houseTypeListBar.setEnabled(false);

            boardNum = board.getBoardNum();

            setCurrentBoardType(board.getBoardType());
            setSubjectText(editorBoard.getSubject());

        } else {
            Assert.assertTrue(false);
        }

        // Choosing a space writes its id straight into editorBoard, which is the value
        // onClick_Done checks against zero.
        spaceTypeController.setOnClickListener(new TypeListItemClickListener() {

            @Override
            public void onClick(int index, TypeListItem item) {
                editorBoard.setSpaceId(item.getId());
                setViewMode(Editor.ViewMode.NORMAL);
            }
        });

        // The adapter shows the item list held by editorBoard, so edits made through the list
        // change the draft itself.
        adapter.setItemList(editorBoard.getItemList());
        adapter.notifyDataSetChanged();

        // Drafts cannot be saved or opened while modifying, so the draft controls are hidden.
        if(editorMode == 2) {
            saveImageIcon.setVisibility(View.GONE);
            saveCountText.setVisibility(View.GONE);
            saveListButton.setVisibility(View.GONE);
        }

        // Takes the snapshot only when none was restored, so it always describes the board as it
        // was when editing began.
        if(orgJson.length() == 0) {
            orgJson = EditorBoard.toJson(editorBoard);
        }

        // Clears any auto-saved new-post draft, so it is not mixed up with the post being
        // modified.
        if(editorMode == 2) {
            BoardAutoSaveManager.getInstance(this).clear();
        }
    }

    /**
     * Wraps a file as a form-data part whose file name is the last part of the path. OkHttp reads
     * the file only when the request body is written, so the file must still exist when the call
     * runs.
     */
    private MultipartBody.Part createPartFromPath(String name, String path) {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, file.getName(), requestFile);

        return part;
    }

    /**
     * Checks the draft in order: type, space, subject, content, staff rights for type 1, media
     * limits, and a picture for type 4. The first failure shows a dialog and returns, so nothing
     * is sent.
     */
    @Override
    protected void onClick_Done() {

        currentBoardType = getCurrentBoardType();
        if(currentBoardType < 0) {
            showDialog(getString(R.string.message_select_board));
            return;
        }
        Assert.assertTrue(currentBoardType != -1);

        editorBoard.setBoardType(currentBoardType);

        if(editorBoard.getSpaceId() < 0) {
            showDialog(getString(R.string.message_select_house));
            return;
        }

        String subject = getSubject();
        if(subject.length() == 0) {
            showDialog(getString(R.string.message_input_subject));
            return;
        }

        editorBoard.setSubject(subject);

        if(editorBoard.getItemList().size() == 0) {
            showDialog(getString(R.string.message_input_content));
            return;
        }

        // Posts of board type 1 are allowed only for staff types 1 and 2; any other staff type
        // gets a guide dialog instead.
        int staffType = houseUserInfo.getStaffType();
        if(editorBoard.getBoardType() == 1 &&
                staffType != 1 &&
                staffType != 2) {
            showDialog(getString(R.string.message_guide_newletter));
            return;
        }

        // Counts image items (type 2) and GIF items (type 5); videos are not limited here. For
        // example, 21 images fails the photo limit, and 4 GIFs with 20 images fails only the GIF
        // limit.
        int imageCount = 0;
        int gifCount = 0;

        List<EditItem> itemList = editorBoard.getItemList();
        for(int i = 0; i < itemList.size(); i++) {

            EditItem item = itemList.get(i);

            int itemType = item.getItemType();
            if (itemType == 2) {
                imageCount++;
            }
            if (itemType == 5) {
                gifCount++;
            }
        }
        if(20 < imageCount) {
            showDialog(getString(R.string.message_guide_photo_max));
            return;
        }

        if(3 < gifCount) {
            showDialog(getString(R.string.message_guide_gif_max));
            return;
        }

        // A type 4 post needs at least one image or GIF. The loop stops at the first one found.
        if(editorBoard.getBoardType() == 4) {

            boolean isImage = false;

            List<EditItem> itemList1 = editorBoard.getItemList();
            for(int i = 0; i < itemList1.size(); i++) {

                EditItem item = itemList1.get(i);

                int itemType = item.getItemType();
                if (itemType == 2) {
                    isImage = true;
                    break;
                }
                if (itemType == 5) {
                    isImage = true;
                    break;
                }
            }

            if(isImage == false) {
                showDialog(getString(R.string.message_input_photo));
                return;
            }
        }

        // The JSON round trip makes a separate copy, so the path rewrites and flag clearing below
        // leave the on-screen draft alone. If the request fails, editorBoard still points at the
        // local files.
        EditorBoard newEditorBoard = EditorBoard.fromJson(EditorBoard.toJson(editorBoard));

        List<EditItem> itemList1 = newEditorBoard.getItemList();

        List<EditItem> imageList = new ArrayList<EditItem>();
        List<EditItem> videoList = new ArrayList<EditItem>();
        List<EditItem> gifList = new ArrayList<>();

        // Only items whose local flag is true need uploading; null or false means the file is
        // already on the server. Videos and GIFs also go into imageList because each one uploads
        // an image file as its thumbnail.
        for(int i = 0; i < itemList1.size(); i++) {

            EditItem item = itemList1.get(i);
            if(item.getLocal() == null || item.getLocal() == false) {
                continue;
            }

            int itemType = item.getItemType();

            if (itemType == 2 || itemType == 3 || itemType == 5) {
                imageList.add(item);
            }

            if (itemType == 3) {
                videoList.add(item);
            }

            if (itemType == 5) {
                gifList.add(item);
            }
        }

        List<MultipartBody.Part> videoPartList = new ArrayList<MultipartBody.Part>();

        // Each local video is sent under a new random name ending in .mp4. The part is built from
        // the old path first, and then the item's path becomes that name, so the posted JSON
        // refers to the uploaded file.
        if(videoList.size() != 0) {

            for(int i = 0; i < videoList.size(); i++) {

                EditItem item = videoList.get(i);
                if(item.getLocal() == null || item.getLocal() == false) {
                    continue;
                }

                String uuid = UUID.randomUUID().toString();
                String name = uuid + ".mp4";

                MultipartBody.Part part = createPartFromPath(name, item.getVideoPath());
                videoPartList.add(part);
                item.setVideoPath(name);
            }
        }

        List<MultipartBody.Part> gifPartList = new ArrayList<MultipartBody.Part>();

        // GIFs work the same way with a .gif name. The rewritten imagePath is not used by the
        // image loop, because that loop takes GIF thumbnails from getThumbPath.
        for(int i = 0; i < gifList.size(); i++) {

            EditItem item = gifList.get(i);
            if(item.getLocal() == null || item.getLocal() == false) {
                continue;
            }

            String uuid = UUID.randomUUID().toString();
            String name = uuid + ".gif";

            MultipartBody.Part part = createPartFromPath(name, item.getImagePath());
            gifPartList.add(part);
            item.setImagePath(name);
        }

        List<MultipartBody.Part> imagePartList = new ArrayList<MultipartBody.Part>();

        // Image parts keep their stored file name as the part name, and PathUtils.getStoragePath
        // turns that name into the full path on the device.
        for(int i = 0; i < imageList.size(); i++) {

            String name = "";

            EditItem item = imageList.get(i);
            if(item.getLocal() == null || item.getLocal() == false) {
                continue;
            }

            int itemType = item.getItemType();

            // videos and gifs upload their thumbnail as the image part
            if (itemType == 2) {
                name = item.getImagePath();
            } else if (itemType == 3) {
                name = item.getThumbPath();
            } else if (itemType == 5) {
                name = item.getThumbPath();
            } else {
                Assert.assertTrue(false);
            }

            String path = PathUtils.getStoragePath(this, name);

            MultipartBody.Part part = createPartFromPath(name, path);
            imagePartList.add(part);
        }

        // Clears the local flags on the copy only after all three part loops have run, because
        // those loops test the flag to pick their items.
        for(int i = 0; i < itemList1.size(); i++) {
            EditItem item = itemList1.get(i);
            item.setLocal(null);
        }

        String json = EditorBoard.toJson(newEditorBoard);

        // Because editorBoard's type was set from currentBoardType at the start of this method,
        // the first test is true whenever the post stays in the launching space. isInsert decides
        // whether the returned board list replaces the cached one, and board type 1 also sends a
        // push message.
        if(editorMode == 1) {

            boolean isInsert = false;
            boolean isSendMessage = false;

            if(currentBoardType == newEditorBoard.getBoardType() &&
                    spaceInfo.getSpaceId() == newEditorBoard.getSpaceId()) {
                isInsert = true;
            } else if(spaceInfo.getSpaceId() == editorBoard.getSpaceId() &&
                    currentBoardType == 99) {
                isInsert = true;
            } else {
                isInsert = false;
            }

            if(newEditorBoard.getBoardType() == 1) {
                isSendMessage = true;
            }

            requestAddBoard(spaceInfo.getSpaceId(), currentBoardType,
                    spaceInfo.getStarActivityName(), subject, json,  imagePartList, gifPartList, videoPartList, isSendMessage, isInsert);

        } else if(editorMode == 2) {

            // If the type changed, and the current type is not 99, the post is removed from the
            // cached list instead of being updated in place.
            boolean isDelete = false;

            if(board.getBoardType() == newEditorBoard.getBoardType()) {
                isDelete = false;
            } else if(currentBoardType == 99) {
                isDelete = false;
            } else {
                isDelete = true;
            }

            requestModifyBoard(boardNum, json, imagePartList, gifPartList, videoPartList, isDelete);

        } else {
            Assert.assertTrue(false);
        }
    }

    /**
     * Reloads the draft list each time the screen becomes visible, so the save count matches
     * drafts added or removed on other screens. A null tag list counts as zero.
     */
    @Override
    protected void onStart() {
        super.onStart();

        EditorBoardList editorBoardList = EditorBoardList.getInstance();
        editorBoardList.clear();
        editorBoardList.reload();

        setSaveCount(editorBoardList.count());

        if(editorBoard.getTagList() != null) {
            setTagCount(editorBoard.getTagList().size());
        } else {
            setTagCount(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the draft with the subject field's current text, then reloads the list so the shown
     * count includes the new draft.
     */
    void insert() {

        BoardSaveManager.getInstance().insert(editorBoard, getSubject());

        EditorBoardList.getInstance().reload();
        setSaveCount(EditorBoardList.getInstance().count());
    }

    /**
     * Refuses to save once the board table holds 99 rows. Otherwise only the positive button of
     * the confirm dialog saves the draft.
     */
    @Override
    public void onClick_Save() {

        BoardTable table = (BoardTable)FanluvDb.getInstance().getTable(FanluvDb.BOARD);

        if(table.getCount() == 99) {
            showToast(getString(R.string.message_max_save_count));
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.message_confirm_save));
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {

            @Override
            public void onPositiveClick() {

                Logger.d("onPositiveClick");
                insert();
            }

            @Override
            public void onNegativeClick() {
                Logger.d("onNegativeClick");

            }
        });
        dialog.show();
    }

    /**
     * Turns each stored draft row into an unchecked BoardSaveItem and passes them as JSON to
     * EditorSaveActivity, together with the editor mode, using request code 3.
     */
    @Override
    protected void onClick_SaveList() {

        EditorBoardList editorBoardList = EditorBoardList.getInstance();

        List<BoardSaveItem> items = new ArrayList<BoardSaveItem>();
        for(int i = 0; i < editorBoardList.count(); i++) {

            BoardTable.Row r = editorBoardList.get(i);

            BoardSaveItem item = new BoardSaveItem();
            item.setBoardId(r.getBoardId());
            item.setSubject(r.getSubject());
            item.setCreateDt(r.getCreateDt());
            item.setChecked(false);
            items.add(item);
        }

        String json = BoardSaveItem.toJson(items);

        Intent intent = new Intent(this, EditorSaveActivity.class);
        intent.putExtra("editor_mode", editorMode);
        intent.putExtra("save_list_json", json);

        startActivityResultNoAnimation(intent, 3, false);
    }

    /**
     * Sends the user id, post number and JSON as form-data, together with the media parts. The
     * progress shown before enqueue is hidden on every path through both callbacks.
     */
    private void requestModifyBoard(final int boardNum, String json,
                                    List<MultipartBody.Part> imagePartList,
                                    List<MultipartBody.Part> gifPartList,
                                    List<MultipartBody.Part> videoPartList,
                                    final boolean isDelete) {

        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId);

        final RequestBody boardNumBody = RequestBody.create(MediaType.parse("multipart/form-data"), Integer.toString(boardNum));
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);

        Logger.d(json);

        Call<ModifyBoard2Response> call = HttpService2.api.modifyBoard(userIdBody, boardNumBody, jsonBody, imagePartList, gifPartList, videoPartList);

        showNetworkProgress();

        call.enqueue(new Callback<ModifyBoard2Response>() {
            @Override
            public void onResponse(Call<ModifyBoard2Response> call, Response<ModifyBoard2Response> response) {

                // A null body, as Retrofit gives for an error response, shows the HTTP message. A
                // nonzero result code shows the message from Result.getMessage.
                ModifyBoard2Response res = response.body();
                if(res == null) {
                    Logger.e(response.toString());
                    showDialog(response.message());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {

                    Logger.d(res.toString());

                    Board board = res.getBoard();

                    ResponseData rd = ResponseData.getInstance();

                    // Updates the shared cache to match the server: it deletes the post when its
                    // type changed, and otherwise replaces it with the returned board.
                    if(isDelete) {
                        rd.deleteBoard(board.getBoardNum());
                    } else {
                        rd.modifyBoard(board.getBoardNum(), board);
                    }

                    // A post moved out of board type 1 to another type is also removed from the
                    // headline cache.
                    if(res.getFromBoardType() == 1 &&
                            res.getFromBoardType() != res.getToBoardType()) {
                        ResponseData.getInstance().deleteHeadline(board.getBoardNum());
                    }

                    // Returns the updated board with result code 8, then closes the editor.
                    Intent intent = new Intent();
                    intent.putExtra("board", res.getBoard());
                    setResult(8, intent);
                    finish();
                }

                hideNetworkProgress();
            }

            // A network failure only logs and hides the progress, so the user stays in the editor
            // with the draft unchanged.
            @Override
            public void onFailure(Call<ModifyBoard2Response> call, Throwable t) {

                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }

    /**
     * Sends the space id, board type, user id and JSON as form-data, together with the media
     * parts. The error handling is the same as in requestModifyBoard.
     */
    private void requestAddBoard(final int spaceId, final int boardType, final String starActivityName, final String subject, String json,
                                 List<MultipartBody.Part> imagePartList,
                                 List<MultipartBody.Part> gifPartList,
                                 List<MultipartBody.Part> videoPartList, final boolean sendMessage, final boolean isInsert) {

        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), json);
        RequestBody userIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), userId);
        RequestBody spaceIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), Integer.toString(spaceId));
        RequestBody boardTypeBody = RequestBody.create(MediaType.parse("multipart/form-data"), Integer.toString(boardType));

        Logger.d(json);

        Call<AddBoard3Response> call = HttpService2.api.addBoard(spaceIdBody, boardTypeBody, userIdBody, jsonBody, imagePartList, gifPartList, videoPartList);

        showNetworkProgress();

        call.enqueue(new Callback<AddBoard3Response>() {
            @Override
            public void onResponse(Call<AddBoard3Response> call, Response<AddBoard3Response> response) {

                AddBoard3Response r = response.body();
                if(r == null) {
                    Logger.e(response.toString());
                    showDialog(response.message());
                    hideNetworkProgress();
                    return;
                }
                int code = r.getCode();
                if(code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {

                    // A successful add clears the auto-saved draft, so it is not offered again.
                    BoardAutoSaveManager.getInstance(EditorActivity.this).clear();

                    // Only when the post stays in the launching space are the returned boards
                    // stored as the cached board list.
                    if(isInsert) {
                        ResponseData rd = ResponseData.getInstance();
                        rd.setBoardList(r.getBoards());
                    }

                    // For a type 1 post the activity closes only after the push request ends;
                    // otherwise it closes right away. The progress is hidden below in both cases.
                    if(sendMessage) {
                        requestSendMessageAndFinish(spaceId, 2, starActivityName, subject);
                    } else {
                        finish();
                    }
                }

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<AddBoard3Response> call, Throwable t) {

                Logger.e(t.toString());

                hideNetworkProgress();
            }
        });
    }

    /**
     * Sends a push about the new post through HttpService with a plain request object. The
     * activity closes whether the push succeeds or fails, and the response body is never checked.
     */
    private void requestSendMessageAndFinish(int spaceId, int spaceType, String starActivityName, String subject) {

        Logger.d("### requestSendMessageAndFinish");

        String userId = UserData.getInstance().getUserId();

        SendPushNewLetterRequest req = new SendPushNewLetterRequest();
        req.setUserId(userId);
        req.setSpaceId(spaceId);
        req.setSpaceType(spaceType);
        req.setSubject(subject);
        req.setStarActivityName(starActivityName);

        Call<SendPushNewLetterResponse> call = HttpService.api.sendPushNewLetter(req);
        call.enqueue(new Callback<SendPushNewLetterResponse>() {
            @Override
            public void onResponse(Call<SendPushNewLetterResponse> call, Response<SendPushNewLetterResponse> response) {

                finish();

                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<SendPushNewLetterResponse> call, Throwable t) {
                finish();
                hideNetworkProgress();
            }
        });
    }
}
