/*
 * Shows one letter from a space and lets the user act on it and its comments. The letter, its
 * space, the first page of comments and two mode flags arrive through the launch Intent or a saved
 * Bundle, and onCreate relies on them being set, since it dereferences them right after
 * super.onCreate. onCreate parses the letter's JSON into an EditorLetter, then builds the info
 * header, stamp, content blocks, tags and comment views. Each like, report, delete or comment
 * action is a Retrofit call queued with enqueue. On success it updates the shared letter object,
 * the paired commentViewList and commentListLayout, and the ResponseData singleton, then refreshes
 * the affected views. Comments are paged by row number in one of two orders chosen by
 * commentListType.
 */
package com.ixleren.app.fanluv.room;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.common.ImageDownloader;
import com.ixleren.app.fanluv.base.GlideUtils;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.ImageViewActivity;
import com.ixleren.app.fanluv.house.CommentModeDialog;
import com.ixleren.app.fanluv.room.editor.EditorLetter;
import com.ixleren.app.fanluv.service.AddLetterCommentRequest;
import com.ixleren.app.fanluv.service.AddLetterCommentResponse;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.DeleteLetterCommentRequest;
import com.ixleren.app.fanluv.service.DeleteLetterCommentResponse;
import com.ixleren.app.fanluv.service.DeleteLetterRequest;
import com.ixleren.app.fanluv.service.DeleteLetterResponse;
import com.ixleren.app.fanluv.service.GetLetterCommentList2Request;
import com.ixleren.app.fanluv.service.GetLetterCommentList2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.Letter;
import com.ixleren.app.fanluv.service.LikeLetterRequest;
import com.ixleren.app.fanluv.service.LikeLetterResponse;
import com.ixleren.app.fanluv.service.ReportLetterCommentRequest;
import com.ixleren.app.fanluv.service.ReportLetterCommentResponse;
import com.ixleren.app.fanluv.service.ReportLetterRequest;
import com.ixleren.app.fanluv.service.ReportLetterResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.fanluv.util.Utils;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.Util;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Takes bottom swipe-refresh events to page in more comments, and CommentModeDialog button events
 * for the comment the user tapped.
 */
public class LetterViewActivity extends BaseActivity  implements
        SwipeRefreshLayoutBottom.OnRefreshListener,
        CommentModeDialog.OnClickListener
{
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Kept from onCreateOptionsMenu so initMenu can hide items later; it stays null until the
     * options menu is created, and initMenu does nothing while it is null.
     */
    private Menu menu;

    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    @BindView(R.id.refreshLayout) SwipeRefreshLayoutBottom refreshLayout;

    /**
     * Tapping this layout opens RoomStampInfoActivity; its contents are drawn by stampView.
     */
    @BindView(R.id.stampLayout) FrameLayout stampLayout;
    @BindView(R.id.likeButton) ImageView likeButton;
    @BindView(R.id.likeCountText2) TextView likeCountText2;
    @BindView(R.id.commentCountText2) TextView commentCountText2;
    @BindView(R.id.contentLayout) LinearLayout contentLayout;

    /**
     * Sort buttons for commentListType 1 and 2; the active one is drawn in the darker color.
     */
    @BindView(R.id.commentAlignPrevButton) TextView commentAlignPrevButton;
    @BindView(R.id.commentAlignNextButton) TextView commentAlignNextButton;
    @BindView(R.id.commentText) EditText commentEditText;
    @BindView(R.id.commentEmpty) TextView commentEmpty;
    @BindView(R.id.commentListLayout) LinearLayout commentListLayout;

    @BindString(R.string.message_delete_complete) String message_delete_complete;
    @BindString(R.string.message_delete_board) String message_delete_board;
    @BindString(R.string.message_report_board) String message_report_board;
    @BindString(R.string.message_report_complete) String message_report_complete;
    @BindString(R.string.message_use_after_enter) String message_use_after_enter;
    @BindString(R.string.message_unable_like_letter) String message_cannot_like_letter;
    @BindString(R.string.message_unable_like_luvletter) String message_cannt_like_luvletter;
    @BindString(R.string.message_delete_comment) String message_delete_comment;
    @BindString(R.string.message_report_comment) String message_report_comment;
    @BindString(R.string.message_invalid_url) String message_invalid_url;

    @BindString(R.string.label_download) String label_download;
    @BindString(R.string.label_view_video) String label_view_video;

    /**
     * Request codes that onActivityResult uses to tell modify results from reply results.
     */
    private final int REQUEST_COMMENT_MODIFY_ACTIVITY = 1;
    private final int REQUEST_COMMENT_REPLY_ACTIVITY = 2;

    /**
     * Supplies the space id for requests and the membership flag checked before a comment is
     * posted.
     */
    private SpaceInfo spaceInfo;

    /**
     * Parsed from letter.getJson() in onCreate; it is the source of the content items and tags
     * drawn by initContentLayout.
     */
    private EditorLetter editorLetter = null;
    /**
     * Shared model that the like, report and comment-count responses change in place before the
     * views are redrawn from it.
     */
    private Letter letter = null;
    /**
     * Initial comments from the Intent or Bundle, read only in onCreate to build the first views;
     * later loads change commentViewList, not this list, so onSaveToBundle writes the list as it
     * was received.
     */
    private ArrayList<Comment> commentList;
    /**
     * Must not be -1 after restore, which the asserts check; it is carried through save and
     * restore.
     */
    private int letterType = -1;
    /**
     * 1 or 2, chooses the sort order and whether the largest or the smallest displayed row number
     * is sent as the paging bound; any other value trips an assert in setCommentAlignButton and
     * requestCommentList.
     */
    private int commentListType = 1;
    /**
     * Defaults to 1; when it is 2, deleting the letter or a comment also removes the matching
     * history entry from ResponseData.
     */
    private int letterViewMode = 1;

    /**
     * A single dialog reused for every comment; onClick_Comment resets its four buttons and its
     * comment before each show.
     */
    private CommentModeDialog commentModeDialog;

    @Override
    protected void onRestoreFromIntent(Intent intent)
    {
        super.onRestoreFromIntent(intent);

        Logger.d("@@@@ LetterViewActivity.onRestoreFromIntent");
        letter = intent.getParcelableExtra("letter");
        Assert.assertNotNull(letter);

        spaceInfo = intent.getParcelableExtra("space_info");
        Assert.assertNotNull(spaceInfo);

        commentList = intent.getParcelableArrayListExtra("comment_list");

        letterType = intent.getIntExtra("letter_type", -1);
        Assert.assertTrue(letterType != -1);

        letterViewMode = intent.getIntExtra("letter_view_mode", 1);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle)
    {
        super.onRestoreFromBundle(bundle);

        Logger.d("@@@@ LetterViewActivity.onRestoreFromBundle");
        letter = bundle.getParcelable("letter");
        Assert.assertNotNull(letter);

        spaceInfo = bundle.getParcelable("space_info");
        Assert.assertNotNull(spaceInfo);

        commentList = bundle.getParcelableArrayList("comment_list");

        letterType = bundle.getInt("letter_type", -1);
        Assert.assertTrue(letterType != -1);

        letterViewMode = bundle.getInt("letter_view_mode", 1);
    }

    @Override
    protected void onSaveToBundle(Bundle bundle)
    {
        super.onSaveToBundle(bundle);

        Logger.d("@@@@ LetterViewActivity.onSaveToBundle");
        bundle.putParcelable("letter", letter);
        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelableArrayList("comment_list", commentList);
        bundle.putInt("letter_type", letterType);
        bundle.putInt("letter_view_mode", letterViewMode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_view);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked because the space name is shown in the separate
        // toolbarTitle view.
        toolbar.setTitle("");

        editorLetter = EditorLetter.fromJson(letter.getJson());

        toolbarTitle.setText(SpaceType.getStarActivityName(spaceInfo));
        stampView = new LetterStampView(this, stampLayout);

        refreshLayout.setOnRefreshListener(this);

        // Clearing the layout and starting a new view list keeps index i of commentViewList and
        // child i of commentListLayout referring to the same comment.
        commentListLayout.removeAllViews();
        commentViewList = new ArrayList<>();

        commentModeDialog = new CommentModeDialog(this);
        commentModeDialog.setOnClickListener(this);

        infoView = new LetterInfoDetailView(findViewById(R.id.letterInfo));

        initInfoLayout();
        initContentLayout();

        addCommentLayout(commentList);
        // The empty placeholder shows only when the initial list has no comments;
        // reloadCommentLayout updates it later.
        if (commentList.size() == 0) {
            commentEmpty.setVisibility(View.VISIBLE);
        }
        else {
            commentEmpty.setVisibility(View.GONE);
        }
        // Colors the sort buttons for the starting order, 1, unless a different value was set
        // before this point.
        setCommentAlignButton(commentListType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.letter_view_my, menu);
        this.menu = menu;

        initMenu();

        return true;
    }

    private void initMenu()
    {
        if (menu != null) {
            UserData ud = UserData.getInstance();
            String userId = ud.getUserInfo().getUserId();
            if (letter.getUserId().equals(userId)) {
                MenuItem menuItem;
                menuItem = menu.findItem(R.id.action_report);
                menuItem.setVisible(false);

                menuItem = menu.findItem(R.id.action_like);
                menuItem.setVisible(false);
            } else {
                MenuItem menuItem;
                menuItem = menu.findItem(R.id.action_delete);
                menuItem.setVisible(false);

                if (letter.getReportComplete().equals("y")) {
                    menuItem = menu.findItem(R.id.action_report);
                    menuItem.setVisible(false);
                }

                if (letter.getLikeComplete().equals("y")) {
                    menuItem = menu.findItem(R.id.action_like);
                    menuItem.setVisible(false);
                }
            }
        }
    }

    @OnClick(R.id.likeButton)
    void onClick_Like(View view)
    {
        UserData ud = UserData.getInstance();
        if (letter.getUserId().equals(ud.getUserInfo().getUserId())) {
            showToast(message_cannt_like_luvletter);
        }
        else {
            req_LikeLetter();
        }
    }

    private void setCommentAlignButton(int listType)
    {
        if (listType == 1) {
            commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
            commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
        } else if (listType == 2) {
            commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
            commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
        }
        else {
            Assert.assertTrue(false);
        }
    }

    private void reloadCommentLayout(List<Comment> commentList)
    {
        if (commentList.size() == 0) {
            commentEmpty.setVisibility(View.VISIBLE);
        }
        else {
            commentEmpty.setVisibility(View.GONE);
        }

        int min = Math.min(commentViewList.size(), commentList.size());
        for(int i = 0; i < min; i++) {
            CommentView cv = commentViewList.get(i);
            Comment c = commentList.get(i);
            cv.setComment(c);
        }

        if (commentList.size() < commentViewList.size()) {
            // The views past the new size are gathered first and removed afterwards, because
            // removing them inside the index loop would shift the indexes still to be visited.
            List<CommentView> removeViews = new ArrayList<>();
            for(int i = min; i < commentViewList.size(); i++) {
                CommentView cv = commentViewList.get(i);
                commentListLayout.removeView(cv.getView());
                removeViews.add(cv);
            }
            commentViewList.removeAll(removeViews);
        }
        else {
            for(int i = min; i < commentList.size(); i++) {
                Comment c = commentList.get(i);
                addCommentView(c);
            }
        }
    }

    private void addCommentLayout(List<Comment> commentList)
    {
        for(int i = 0; i < commentList.size(); i++) {
            Comment comment = commentList.get(i);
            addCommentView(comment);
        }
    }

    private void addCommentView(Comment comment)
    {
        View view = getLayoutInflater().inflate(R.layout.board_view_comment_item, null);
        final CommentView cv = new CommentView(view);
        cv.setComment(comment);
        commentViewList.add(cv);
        commentListLayout.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClick_Comment(cv.getComment());
            }
        });
    }

    private void onClick_Comment(Comment comment)
    {
        Logger.d("comment " + comment.toString());
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        if (comment.getUserId().equals(userId)) {
            commentModeDialog.setShowModifyButton(true);
            commentModeDialog.setShowDeleteButton(true);
            commentModeDialog.setShowReplyButton(false);
            commentModeDialog.setShowReportButton(false);
        }
        else {
            commentModeDialog.setShowModifyButton(false);
            commentModeDialog.setShowDeleteButton(false);
            if (comment.getCommentNum() == comment.getParentCommentNum()) {
                commentModeDialog.setShowReplyButton(true);
            }
            else {
                commentModeDialog.setShowReplyButton(false);
            }
            commentModeDialog.setShowReportButton(true);
        }

        commentModeDialog.setComment(comment);
        commentModeDialog.show();
    }

    /**
     * Parallel to the children of commentListLayout; every add and remove in this class changes
     * both, so their orders match.
     */
    private List<CommentView> commentViewList;

    private void initInfoLayout()
    {
        infoView.setLetter(letter, editorLetter);

        likeCountText2.setText(NumberFormat.toStringFromNumber(letter.getLikeCount()));
        commentCountText2.setText(NumberFormat.toStringFromNumber(letter.getCommentCount()));

        if (letter.getLikeComplete().equals("y")) {
            likeButton.setImageResource(R.drawable.ic_like_red);
        }
        else {
            likeButton.setImageResource(R.drawable.ic_like_gray);
        }

        stampView.setLetter(letter);

        UserData ud = UserData.getInstance();
        String myUserId = ud.getUserInfo().getUserId();

        initMenu();
    }

    private void initContentLayout()
    {
        contentLayout.removeAllViews();

        List<EditItem> itemList = editorLetter.getItemList();
        for(int i = 0; i < itemList.size(); i++) {
            EditItem item = itemList.get(i);
            int itemType = item.getItemType();
            if (itemType == 1) {
                addContentText(item);
            }
            else if (itemType == 2) {
                addContentImage(item);
            }
            else if (itemType == 3) {
                addContentVideo(item);
            }
            else if (itemType == 4) {
                addContentLink(item);
            }
            else {
                Assert.assertTrue(false);
            }
        }

        List<String> tagList = editorLetter.getTagList();
        addContentTags(tagList);
    }

    private void addCommentItem()
    {
        View view = getLayoutInflater().inflate(R.layout.board_view_comment_item, null);
        commentListLayout.addView(view);
    }

    private void addContentLink(final EditItem item)
    {
        View view = getLayoutInflater().inflate(R.layout.board_view_link_item, null);

        LinearLayout linkLayout = (LinearLayout) view.findViewById(R.id.linkLayout);
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoWebView(item.getUrl());
            }
        });

        String title = item.getTitle();
        String imageUrl = item.getImageUrl();
        String desc = item.getDescription();
        String url = item.getUrl();

        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView descView = (TextView) view.findViewById(R.id.description);
        ImageView thumbImage = (ImageView) view.findViewById(R.id.thumbImage);
        TextView urlText = (TextView) view.findViewById(R.id.url);

        if (Utils.isValidString(title)) {
            titleView.setText(title);
        }
        else {
            titleView.setText("");
        }

        if (Utils.isValidString(desc)) {
            descView.setText(desc);
        }
        else {
            descView.setText("");
        }

        if (Utils.isValidString(url)) {
            urlText.setText(url);
        }

        if (Utils.isValidString(imageUrl)) {
            // The image URL is passed through Utils.getNormalizedUrl before Glide loads it, and
            // the sample drawable shows until the load finishes.
            String normalizedUrl = Utils.getNormalizedUrl(imageUrl);
            Glide.with(this)
                    .load(normalizedUrl)
                    .placeholder(R.drawable.thmb_sample_write_link_191)
                    .crossFade()
                    .into(thumbImage);
        }
        else {
            thumbImage.setImageResource(R.drawable.thmb_sample_write_link_191);
        }

        contentLayout.addView(view);
    }

    private void gotoWebView(String url)
    {
        Uri uri = Uri.parse(url);
        Logger.d(uri.toString());
        if (uri.getScheme() != null && uri.getScheme().length() != 0) {
            Logger.d("scheme " + uri.getScheme());
        }
        else {
            Logger.d("scheme is null");
        }

        if (uri.getHost() != null && uri.getHost().length() != 0) {
            Logger.d("host " + uri.getHost());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        else {
            showToast(message_invalid_url);
        }
    }

    private void addContentTags(List<String> tagList)
    {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.board_view_tag_layout, null);
        FlexboxLayout tagLayout = (FlexboxLayout) view.findViewById(R.id.tagLayout);
        tagLayout.removeAllViews();
        for(int i = 0; i < tagList.size(); i++) {
            View v = inflater.inflate(R.layout.board_view_tag_item, null);
            TextView tv = (TextView) v.findViewById(R.id.tagText);
            tv.setText("#" + tagList.get(i));
            tagLayout.addView(v);
        }
        contentLayout.addView(view);
    }

    private void addContentText(EditItem item)
    {
        View view = getLayoutInflater().inflate(R.layout.board_view_content_item, null);
        TextView textView = (TextView) view.findViewById(R.id.textView);
        textView.setText(item.getContent());
        contentLayout.addView(view);
    }

    private void addContentVideo(final EditItem item)
    {
        View view = getLayoutInflater().inflate(R.layout.board_view_video_item, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        String url = Config.BOARD_BASE_URL + item.getThumbPath();
        Logger.d(url);

        Glide.with(this).load(url).crossFade().into(imageView);
        ImageView moreButton = (ImageView) view.findViewById(R.id.moreButton);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context wrapper = new ContextThemeWrapper(LetterViewActivity.this, R.style.PopupMenu);
                PopupMenu popup = new PopupMenu(wrapper, view);
                Menu menu = popup.getMenu();
                menu.add(Menu.NONE, 2, Menu.NONE, label_view_video);
                menu.add(Menu.NONE, 1, Menu.NONE, label_download);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == 1) {
                            requestVideoDownload(item);
                        }
                        else if (menuItem.getItemId() == 2) {
                            String path = item.getVideoPath();
                            String url = Config.BOARD_BASE_URL + path;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // setDataAndType replaces the data given to the constructor and adds
                            // the MIME type, so the intent resolves to apps that declare
                            // video/mp4.
                            intent.setDataAndType(Uri.parse(url), "video/mp4");
                            startActivity(intent);
                        }
                        else {
                            Assert.assertTrue(false);
                        }
                        // Returning false reports the menu click as not consumed.
                        return false;
                    }
                });
                popup.show();
            }
        });
        contentLayout.addView(view);
    }

    private void requestVideoDownload(EditItem item)
    {
        Logger.d("requestVideoDownload " + item.toString());
        download(Config.BOARD_BASE_URL + item.getVideoPath());
    }

    private void download(String url)
    {
        ImageDownloader downloader = new ImageDownloader(this);
        downloader.setOnCompleteListener(new ImageDownloader.OnCompleteListener() {
            @Override
            public void onComplete() {
                showToast(getString(R.string.message_download_complete));
            }
        });
        downloader.download(url);
    }

    private void addContentImage(final EditItem item)
    {
        View view = getLayoutInflater().inflate(R.layout.board_view_image_item, null);
        final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        final ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
        ImageView downloadButton = (ImageView) view.findViewById(R.id.downloadButton);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLikeAndDownload(item);
            }
        });
        String url = Config.LETTER_BASE_URL + item.getImagePath();
        Logger.d(url);
        GlideUtils.fitImageSizeToScreen(this, item.getWidth(), item.getHeight(), Util.dp(8, this), imageView);
        GlideUtils.load(this, imageView, url, ImageView.ScaleType.FIT_CENTER, new GlideUtils.OnLoadComplete() {
            @Override
            public void onResourceReady() {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onException() {
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String path = item.getImagePath();
                String url = Config.LETTER_BASE_URL + path;
                Logger.d(url);
                Intent intent = new Intent(LetterViewActivity.this, ImageViewActivity.class);
                intent.putExtra("space_type", 2);
                intent.putExtra("space_id", spaceInfo.getSpaceId());
                intent.putExtra("image_url", url);
                startActivity(intent);
            }
        });
        contentLayout.addView(view);
    }

    private void requestLikeAndDownload(EditItem item)
    {
        if (letter.getUserId().equals(UserData.getInstance().getUserInfo().getUserId())) {
            showToast(message_cannot_like_letter);
        }
        else {
            download(Config.LETTER_BASE_URL + item.getImagePath());
            if (!letter.getLikeComplete().equals("y")) {
                req_LikeLetter();
            }
        }
    }

    @OnClick(R.id.addCommentButton)
    void onClick_AddComment(View view)
    {
        if (spaceInfo.getIsMember().equals("y")) {
            String content = commentEditText.getText().toString();
            if (content.length() != 0) {
                // The field is cleared and the keyboard hidden as soon as the request is built; a
                // failed send puts the text back.
                commentEditText.setText("");
                hideKeyboard();
                UserData ud = UserData.getInstance();

                int maxCommentNum = getMaxRow(false);

                AddLetterCommentRequest req = new AddLetterCommentRequest();
                req.setUserId(ud.getUserInfo().getUserId());
                req.setSpaceId(spaceInfo.getSpaceId());
                req.setLetterNum(letter.getLetterNum());
                req.setCommentNum(maxCommentNum);
                req.setContent(content);

                Call<AddLetterCommentResponse> call = HttpService.api.addLetterComment(req);

                showNetworkProgress();
                call.enqueue(new Callback<AddLetterCommentResponse>() {
                    @Override
                    public void onResponse(Call<AddLetterCommentResponse> call, Response<AddLetterCommentResponse> response) {
                        AddLetterCommentResponse res = response.body();
                        if (res == null) {
                            Logger.e("addLetterComment HTTP " + response.code());
                            commentEditText.setText(content);
                            hideNetworkProgress();
                            return;
                        }

                        int code = res.getCode();
                        if (code != 0) {
                            // The server result code is turned into a message by Result.getMessage
                            // and shown in a dialog; the cleared text is not put back on this
                            // path.
                            String message = Result.getMessage(code);
                            Logger.e(Result.getMessage(code));
                            showDialog(message);
                        } else {
                            Logger.d(res.toString());

                            reloadCommentLayout(res.getCommentList());
                            // The count comes from the response, not from the length of the
                            // returned list, because the list may be only one page.
                            setCommentCount(res.getCommentCount());
                            ResponseData rd = ResponseData.getInstance();
                            rd.set(res);
                        }
                        hideNetworkProgress();
                    }

                    @Override
                    public void onFailure(Call<AddLetterCommentResponse> call, Throwable t) {
                        Logger.e(t.toString());
                        commentEditText.setText(content);
                        hideNetworkProgress();
                    }
                });
            }
        }
        else {
            showDialog(message_use_after_enter);
        }
    }

    private void setCommentCount(int commentCount)
    {
        letter.setCommentCount(commentCount);
        commentCountText2.setText(NumberFormat.toStringFromNumber(letter.getCommentCount()));
    }

    private int getMinRowNum(boolean reload)
    {
        int minRowNum = 9999999;
        if (!reload) {
            for(int i = 0; i < commentViewList.size(); i++) {
                CommentView cv = commentViewList.get(i);
                if (minRowNum > cv.getComment().getRowNum()) {
                    minRowNum = cv.getComment().getRowNum();
                }
            }
        }

        return minRowNum;
    }

    private int getMaxRow(boolean reload)
    {
        int maxRowNum = 0;

        if (!reload) {
            for (int i = 0; i < commentViewList.size(); i++) {
                CommentView cv = commentViewList.get(i);
                if (maxRowNum < cv.getComment().getRowNum()) {
                    maxRowNum = cv.getComment().getRowNum();
                }
            }
        }

        return maxRowNum;
    }

    private void requestCommentList(final boolean reload)
    {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();

        int letterNum = letter.getLetterNum();

        GetLetterCommentList2Request req = new GetLetterCommentList2Request();
        req.setUserId(userId);
        req.setLetterNum(letterNum);

        if (commentListType == 2) {
            req.setType(2);
            int minRowNum = getMinRowNum(reload);
            req.setRowNum(minRowNum);
        }
        else if (commentListType == 1) {
            req.setType(1);
            int maxRowNum = getMaxRow(reload);
            req.setRowNum(maxRowNum);
        }
        else {
            Assert.assertTrue(false);
        }

        Call<GetLetterCommentList2Response> call = HttpService.api.getLetterCommentList2(req);
        call.enqueue(new Callback<GetLetterCommentList2Response>() {
            @Override
            public void onResponse(Call<GetLetterCommentList2Response> call, Response<GetLetterCommentList2Response> response) {
                GetLetterCommentList2Response res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    if (reload) {
                        reloadCommentLayout(res.getCommentList());
                    }
                    else {
                        addCommentLayout(res.getCommentList());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetLetterCommentList2Response> call, Throwable t) {
                Logger.e(t.toString());
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
        requestCommentList(false);
    }

    @OnClick(R.id.commentAlignPrevButton)
    void onClick_CommentPrev(View view)
    {
        if (commentListType != 1) {
            commentListType = 1;
            commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
            commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
            requestCommentList(true);
        }
    }

    @OnClick(R.id.commentAlignNextButton)
    void onClick_CommentNext(View view)
    {
        if (commentListType != 2) {
            commentListType = 2;
            commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
            commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
            requestCommentList(true);
        }
    }

    private LetterInfoDetailView infoView;
    private LetterStampView stampView;
    @OnClick(R.id.stampLayout)
    void onClick_Stamp(View view)
    {
        Intent intent = new Intent(this, RoomStampInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_close:
                finish();
                return true;
            case R.id.action_report:
                onAction_Report(item);
                return true;
            case R.id.action_like:
                req_LikeLetter();
                return true;
            case R.id.action_delete:
                confirmDelete();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void req_LikeLetter()
    {
        UserData ud = UserData.getInstance();
        if (letter.getUserId().equals(ud.getUserInfo().getUserId())) {
            showToast(message_cannot_like_letter);
        }
        else {
            LikeLetterRequest req = new LikeLetterRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setSpaceId(spaceInfo.getSpaceId());
            req.setLetterNum(letter.getLetterNum());

            Call<LikeLetterResponse> call = HttpService.api.likeLetter(req);

            showNetworkProgress();
            call.enqueue(new Callback<LikeLetterResponse>() {
                @Override
                public void onResponse(Call<LikeLetterResponse> call, Response<LikeLetterResponse> response) {
                    LikeLetterResponse res = response.body();
                    if (res == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    int code = res.getCode();
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        Logger.d("##### " + res.toString());
                        letter.setLetterType(res.getLetterType());
                        letter.setLikeCount(res.getLikeCount());
                        letter.setBestLikeCount(res.getBestLikeCount());
                        letter.setLikeComplete("y");

                        ResponseData rd = ResponseData.getInstance();
                        rd.set(res);

                        initInfoLayout();
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<LikeLetterResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    private void confirmDelete()
    {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message_delete_board);
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestDelete();
            }

            @Override
            public void onNegativeClick() {

            }
        });

        dialog.show();
    }

    private void requestDelete()
    {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        if (ud.getUserInfo().getUserId().equals(userId)) {
            DeleteLetterRequest req = new DeleteLetterRequest();
            req.setUserId(userId);
            req.setLetterNum(letter.getLetterNum());

            Call<DeleteLetterResponse> call = HttpService.api.deleteLetter(req);

            showNetworkProgress();
            call.enqueue(new Callback<DeleteLetterResponse>() {
                @Override
                public void onResponse(Call<DeleteLetterResponse> call, Response<DeleteLetterResponse> response) {
                    DeleteLetterResponse res = response.body();
                    if (res == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    int code = res.getCode();
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        Logger.d(res.toString());
                        int letterNum = res.getLetterNum();
                        if (letterViewMode == 2) {
                            ResponseData.getInstance().deleteHistoryInfo(1, 1, letterNum, 0);
                        }

                        ResponseData rd = ResponseData.getInstance();
                        rd.deleteLetter(letterNum);

                        finish();
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<DeleteLetterResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    private void onAction_Report(MenuItem item)
    {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();

        if (!letter.getUserId().equals(userId)) {
            if (!letter.getReportComplete().equals("y")) {
                confirmReport();
            }
        }
    }

    private void confirmReport()
    {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message_report_board);
        dialog.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestReport();
            }

            @Override
            public void onNegativeClick() {

            }
        });

        dialog.show();
    }

    private void requestReport() {

        UserData ud = UserData.getInstance();
        SpaceInfo si = ud.findSpaceInfo(letter.getSpaceId());
        if (si == null) {
            showDialog(message_use_after_enter);
        }
        else {
            ReportLetterRequest req = new ReportLetterRequest();
            req.setUserId(ud.getUserInfo().getUserId());
            req.setBoardNum(letter.getLetterNum());

            Call<ReportLetterResponse> call = HttpService.api.reportLetter(req);

            showNetworkProgress();
            call.enqueue(new Callback<ReportLetterResponse>() {
                @Override
                public void onResponse(Call<ReportLetterResponse> call, Response<ReportLetterResponse> response) {
                    ReportLetterResponse res = response.body();
                    if (res == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }

                    int code = res.getCode();
                    if (code != 0) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);
                    } else {
                        Logger.d(res.toString());
                        showToast(message_report_complete);

                        letter.setReportComplete("y");

                        ResponseData rd = ResponseData.getInstance();
                        rd.set(res);

                        initInfoLayout();
                    }
                    hideNetworkProgress();
                }

                @Override
                public void onFailure(Call<ReportLetterResponse> call, Throwable t) {
                    Logger.e(t.toString());
                    hideNetworkProgress();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        switch(requestCode) {
            case REQUEST_COMMENT_MODIFY_ACTIVITY:
                if (resultCode == 9) {
                    Comment comment = intent.getParcelableExtra("comment");
                    updateCommentView(comment);
                }
                break;
            case REQUEST_COMMENT_REPLY_ACTIVITY:
                if (resultCode == 10) {
                    int commentCount = intent.getIntExtra("comment_count", 0);
                    ArrayList<Comment> commentArrayList = intent.getParcelableArrayListExtra("comment_list");

                    commentListType = 1;
                    setCommentAlignButton(commentListType);
                    reloadCommentLayout(commentArrayList);
                    setCommentCount(commentCount);
                }
                break;
            default:
                break;
        }
    }

    private void updateCommentView(Comment comment)
    {
        for(int i = 0; i < commentViewList.size(); i++) {
            CommentView cv = commentViewList.get(i);
            if (cv.getComment().getCommentNum() == comment.getCommentNum()) {
                cv.setComment(comment);
                break;
            }
        }
    }

    @Override
    public void CommentModeDialog_Delete(final Comment comment) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(message_delete_comment);
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestDeleteComment(comment);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    private void requestDeleteComment(final Comment comment)
    {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        final int letterNum = letter.getLetterNum();
        final int commentNum = comment.getCommentNum();

        DeleteLetterCommentRequest req = new DeleteLetterCommentRequest();
        req.setLetterNum(letterNum);
        req.setCommentNum(commentNum);
        req.setUserId(userId);

        Call<DeleteLetterCommentResponse> call = HttpService.api.deleteLetterComment(req);

        showNetworkProgress();
        call.enqueue(new Callback<DeleteLetterCommentResponse>() {
            @Override
            public void onResponse(Call<DeleteLetterCommentResponse> call, Response<DeleteLetterCommentResponse> response) {
                DeleteLetterCommentResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());

                    // The status in the response decides how the views change; see
                    // removeCommentView.
                    removeCommentView(res.getCommentNum(), res.getParentCommentNum(), res.getStatus());

                    if (letterViewMode == 2) {
                        ResponseData.getInstance().deleteHistoryInfo(1, 2, letterNum, commentNum);
                    }

                    // The model count and the visible count text are both updated here.
                    setCommentCount(res.getCommentCount());
                    ResponseData.getInstance().set(res);
                    showToast(message_delete_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<DeleteLetterCommentResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    private void removeCommentView(int commentNum, int parentCommentNum, int status)
    {
        switch (status) {
            case 1:
                return;
            case 2:
                for (int i = 0; i < commentViewList.size(); i++) {
                    CommentView cv = commentViewList.get(i);
                    if (cv.getComment().getCommentNum() == commentNum) {
                        Comment c = cv.getComment();
                        c.setContent("");
                        c.setDeleteYn("y");
                        cv.setComment(c);
                        break;
                    }
                }
                return;
            case 3:
                for (int i = 0; i < commentViewList.size(); i++) {
                    CommentView cv = commentViewList.get(i);
                    if (cv.getComment().getCommentNum() == commentNum) {
                        commentViewList.remove(cv);
                        commentListLayout.removeView(cv.getView());
                        break;
                    }
                }
                return;
            case 4:
                for (int i = 0; i < commentViewList.size(); i++) {
                    CommentView cv = commentViewList.get(i);
                    if (cv.getComment().getCommentNum() == parentCommentNum) {
                        commentViewList.remove(cv);
                        commentListLayout.removeView(cv.getView());
                        break;
                    }
                }

                for (int i = 0; i < commentViewList.size(); i++) {
                    CommentView cv = commentViewList.get(i);
                    if (cv.getComment().getCommentNum() == commentNum) {
                        commentViewList.remove(cv);
                        commentListLayout.removeView(cv.getView());
                        break;
                    }
                }
                return;
            default:
                Assert.assertTrue(false);
                break;
        }
    }

    @Override
    public void CommentModeDialog_Modify(Comment comment) {
        Assert.assertNotNull(comment);
        Intent intent = new Intent(this, LetterCommentModifyActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("letter_num", letter.getLetterNum());

        startActivityForResult(intent, REQUEST_COMMENT_MODIFY_ACTIVITY);
    }

    @Override
    public void CommentModeDialog_Reply(Comment comment) {
        Assert.assertNotNull(comment);
        Intent intent = new Intent(this, LetterCommentReplyActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("letter_num", letter.getLetterNum());

        startActivityForResult(intent, REQUEST_COMMENT_REPLY_ACTIVITY);
    }

    @Override
    public void CommentModeDialog_Report(final Comment comment) {
        ConfirmDialog confirm = new ConfirmDialog(this);
        confirm.setMessage(message_report_comment);
        confirm.setOnClickListener(new ConfirmDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                requestReportComment(comment);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    private void requestReportComment(Comment comment) {
        // The response is applied through removeCommentView, the same as for a delete, but the
        // comment count and ResponseData are left unchanged here.
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();

        ReportLetterCommentRequest req = new ReportLetterCommentRequest();
        req.setUserId(userId);
        req.setLetterNum(letter.getLetterNum());
        req.setCommentNum(comment.getCommentNum());
        Call<ReportLetterCommentResponse> call = HttpService.api.reportLetterComment(req);
        showNetworkProgress();
        call.enqueue(new Callback<ReportLetterCommentResponse>() {
            @Override
            public void onResponse(Call<ReportLetterCommentResponse> call, Response<ReportLetterCommentResponse> response) {
                ReportLetterCommentResponse res = response.body();
                if (res == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                int code = res.getCode();
                if (code != 0) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);
                } else {
                    Logger.d(res.toString());
                    removeCommentView(res.getCommentNum(), res.getParentCommentNum(), res.getStatus());
                    showToast(message_report_complete);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<ReportLetterCommentResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }
}
