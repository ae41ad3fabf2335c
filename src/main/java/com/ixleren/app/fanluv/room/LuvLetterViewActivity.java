/*
 * Shows one fan letter in full: its header with like and comment counts, a body built from the
 * letter's JSON edit items, and a list of comments below it. The letter, its space, the first
 * comments and the play flags come from the launch intent or from a saved bundle. onCreate then
 * builds every view from them. Comment rows are CommentView holders kept in commentViewList, in
 * the same order as the children of commentListLayout. Retrofit calls to add, page, delete and
 * report comments, and to like the letter, update that list in place. Tapping a comment opens
 * CommentModeDialog, and its callbacks lead either to a confirm-then-request step or to the modify
 * and reply activities, whose results come back through onActivityResult.
 */
package com.ixleren.app.fanluv.room;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.library21.custom.SwipeRefreshLayoutBottom;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.BaseActivity;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.GlideUtils;
import com.ixleren.app.fanluv.base.UserData;
import com.ixleren.app.fanluv.common.ConfirmDialog;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.ImageViewActivity;
import com.ixleren.app.fanluv.house.CommentModeDialog;
import com.ixleren.app.fanluv.room.editor.EditorLuvLetter;
import com.ixleren.app.fanluv.service.AddLuvLetterCommentRequest;
import com.ixleren.app.fanluv.service.AddLuvLetterCommentResponse;
import com.ixleren.app.fanluv.service.Comment;
import com.ixleren.app.fanluv.service.DeleteLetterCommentRequest;
import com.ixleren.app.fanluv.service.DeleteLetterCommentResponse;
import com.ixleren.app.fanluv.service.DeleteLetterRequest;
import com.ixleren.app.fanluv.service.DeleteLetterResponse;
import com.ixleren.app.fanluv.service.GetLetterCommentList2Request;
import com.ixleren.app.fanluv.service.GetLetterCommentList2Response;
import com.ixleren.app.fanluv.service.HttpService;
import com.ixleren.app.fanluv.service.LikeLuvLetterRequest;
import com.ixleren.app.fanluv.service.LikeLuvLetterResponse;
import com.ixleren.app.fanluv.service.LuvLetter;
import com.ixleren.app.fanluv.service.ReportLetterCommentRequest;
import com.ixleren.app.fanluv.service.ReportLetterCommentResponse;
import com.ixleren.app.fanluv.service.Result;
import com.ixleren.app.fanluv.service.SpaceInfo;
import com.ixleren.app.fanluv.service.SpaceType;
import com.ixleren.app.fanluv.service.data.ResponseData;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.fanluv.util.Utils;
import com.ixleren.app.fanluv.video.VideoView;
import com.ixleren.app.fanluv.video.VideoViewContext;
import com.ixleren.app.fanluv.video.VideoViewSystem;
import com.ixleren.app.library.Logger;
import com.ixleren.app.library.util.Util;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A pull at the bottom of the refresh layout arrives as onRefresh and loads more comments. The
 * CommentModeDialog listener receives the modify, delete, reply and report choices for the tapped
 * comment.
 */
public class LuvLetterViewActivity extends BaseActivity implements SwipeRefreshLayoutBottom.OnRefreshListener,
        CommentModeDialog.OnClickListener {

    /**
     * ButterKnife fills these views in onCreate's ButterKnife.bind call, so they are null until
     * then.
     */
    @BindView(R.id.toolbar)                 Toolbar toolbar;
    @BindView(R.id.toolbar_title)           TextView toolbarTitle;
    @BindView(R.id.refreshLayout)           SwipeRefreshLayoutBottom refreshLayout;
    @BindView(R.id.contentLayout)           LinearLayout contentLayout;
    @BindView(R.id.commentText)             EditText commentEditText;
    @BindView(R.id.commentListLayout)       LinearLayout commentListLayout;
    @BindView(R.id.commentAlignPrevButton)  TextView commentAlignPrevButton;
    @BindView(R.id.commentAlignNextButton)  TextView commentAlignNextButton;
    @BindView(R.id.commentEmpty)            TextView commentEmpty;
    @BindView(R.id.likeButton)              ImageView likeButton;
    @BindView(R.id.likeCountText2)          TextView likeCountText2;
    @BindView(R.id.commentCountText2)       TextView commentCountText2;

    /**
     * Message strings bound by ButterKnife and used in toasts and dialogs. The two like messages
     * are shown by different like paths.
     */
    @BindString(R.string.message_unable_like_luvletter) String message_unable_like_luvletter;
    @BindString(R.string.message_unable_like_letter)    String message_unable_like_letter;
    @BindString(R.string.message_delete_complete) String message_delete_complete;
    @BindString(R.string.message_delete_board) String message_delete_board;
    @BindString(R.string.message_use_after_enter) String message_use_after_enter;
    @BindString(R.string.message_delete_comment) String message_delete_comment;
    @BindString(R.string.message_report_comment) String message_report_comment;
    @BindString(R.string.message_invalid_url) String message_invalid_url;
    @BindString(R.string.message_like_complete) String message_like_complete;

    /**
     * Built in onCreate around the letterInfo view. initInfoLayout fills it again after every
     * successful like.
     */
    private LuvLetterInfoDetailView infoView;
    /**
     * Request codes that let onActivityResult tell a returning modify screen from a returning
     * reply screen.
     */
    private final int REQUEST_COMMENT_MODIFY_ACTIVITY = 1;
    private final int REQUEST_COMMENT_REPLY_ACTIVITY = 2;
    /**
     * Parsed from the letter's JSON in onCreate. It supplies the item list and the tags that
     * initContentLayout renders.
     */
    private EditorLuvLetter editorLetter = null;
    private Menu menu;
    /**
     * Created in onCreate before the content is built, because addContentVideo hands it to every
     * VideoView. It is paused in onPause and shut down in onDestroy.
     */
    private VideoViewSystem videoViewSystem;
    /**
     * Holds the VideoView of the last video item added by initContentLayout. It stays null when
     * the letter has no video, and every lifecycle use checks for that.
     */
    private VideoView videoView;
    /**
     * Required in both restore paths. Like and comment counts are written back into this object
     * after server responses, so onSaveToBundle saves the current values.
     */
    private LuvLetter letter = null;
    /**
     * 1 or 2. It picks which order button is highlighted and whether the smallest or the largest
     * shown row number is sent when paging. Any other value fails an assertion.
     */
    private int commentListType = 1;
    /**
     * One-shot flag: onStart clears it the first time it plays, so coming back to the screen does
     * not start the video again.
     */
    private boolean autoPlay = false;
    /**
     * The comment rows are built from this list once in onCreate. Later server responses update
     * commentViewList, not this list.
     */
    private ArrayList<Comment> commentList;
    private SpaceInfo spaceInfo;
    private int letterViewMode = 1;
    private CommentModeDialog commentModeDialog;
    /**
     * Kept in step with the children of commentListLayout: every add appends to both, and every
     * removal takes the same holder out of both.
     */
    private List<CommentView> commentViewList;

    @Override
    protected void onRestoreFromIntent(Intent intent) {
        super.onRestoreFromIntent(intent);
        Logger.d("@@@@ LetterViewActivity.onRestoreFromIntent");
        letter = intent.getParcelableExtra("luvletter");
        Assert.assertNotNull(letter);
        spaceInfo = intent.getParcelableExtra("space_info");
        Assert.assertNotNull(spaceInfo);
        commentList = intent.getParcelableArrayListExtra("comment_list");
        autoPlay = intent.getBooleanExtra("auto_play", false);
        letterViewMode = intent.getIntExtra("letter_view_mode", 1);
    }

    @Override
    protected void onRestoreFromBundle(Bundle bundle) {
        super.onRestoreFromBundle(bundle);
        Logger.d("@@@@ LetterViewActivity.onRestoreFromBundle");
        letter = bundle.getParcelable("luvletter");
        Assert.assertNotNull(letter);
        spaceInfo = bundle.getParcelable("space_info");
        Assert.assertNotNull(spaceInfo);
        commentList = bundle.getParcelableArrayList("comment_list");
        autoPlay = bundle.getBoolean("auto_play", false);
        letterViewMode = bundle.getInt("letter_view_mode", 1);
    }

    @Override
    protected void onSaveToBundle(Bundle bundle) {
        super.onSaveToBundle(bundle);
        Logger.d("@@@@ LetterViewActivity.onSaveToBundle");
        bundle.putParcelable("luvletter", letter);
        bundle.putParcelable("space_info", spaceInfo);
        bundle.putParcelableArrayList("comment_list", commentList);
        bundle.putInt("letter_view_mode", letterViewMode);
        bundle.putBoolean("auto_play", autoPlay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luvletter_view);
        ButterKnife.bind(this);
        Logger.d("LuvLetterViewActivity.onCreate");


        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_72);
        ab.setDisplayHomeAsUpEnabled(true);
        // The built-in title is blanked so that only the custom toolbarTitle view shows the space
        // name.
        toolbar.setTitle("");

        videoViewSystem = new VideoViewSystem(this);
        editorLetter = EditorLuvLetter.fromJson(letter.getJson());

        toolbarTitle.setText(SpaceType.getStarActivityName(spaceInfo));
        refreshLayout.setOnRefreshListener(this);
        // Clears the layout so its children line up one-to-one with the new commentViewList.
        commentListLayout.removeAllViews();
        commentViewList = new ArrayList<CommentView>();
        commentModeDialog = new CommentModeDialog(this);
        commentModeDialog.setOnClickListener(this);
        infoView = new LuvLetterInfoDetailView(findViewById(R.id.letterInfo));

        initInfoLayout();
        initContentLayout();
        addCommentLayout(commentList);

        // Shows the empty label only when the first batch holds no comments.
        if ( commentList.size() == 0 ) {
            commentEmpty.setVisibility(View.VISIBLE);
        } else {
            commentEmpty.setVisibility(View.GONE);
        }

        // Highlights the button for the starting order, type 1.
        setCommentAlignButton(commentListType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.d("LuvLetterViewActivity.onStart");
        if (autoPlay) {
            autoPlay = false;
            if ( videoView != null ) {
                videoView.showThumbLayout(false);
                videoView.play();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.d("LuvLetterViewActivity.onStop");

    }

    @Override
    protected void onPause() {
        Logger.d("LuvLetterViewActivity.onPause");
        videoViewSystem.pause();
        if ( videoView != null ) {
            videoView.stopVideo();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        Logger.d("LuvLetterViewActivity.onResume");
        super.onResume();
        boolean isContinuePlay = VideoViewContext.getInstance().isContinuePlay();
        if ( isContinuePlay ) {
            VideoViewContext.getInstance().setContinuePlay(false);
            if ( videoView != null ) {
                long currentPosition = VideoViewContext.getInstance().getCurrentPosition();
                videoView.showThumbLayout(false);
                videoView.setCurrentPosition(currentPosition);
                videoView.play();
            }
        }
    }

    @Override
    public void onDestroy() {
        Logger.d("LuvLetterViewActivity.onDestroy");
        videoViewSystem.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Type 1 colours the previous button dark and the next button light; type 2 does the reverse.
     * onClick_CommentPrev and onClick_CommentNext set the same colours inline.
     */
    private void setCommentAlignButton(int listType) {
        if (listType == 1) {
            commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
            commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
        } else if (listType == 2) {
            commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
            commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
        } else {
            Assert.assertTrue(false);
        }
    }

    /**
     * Makes the shown rows match a new list while reusing existing holders. The first min
     * positions are rebound, then surplus views are cut from the end or missing ones are appended.
     * Example: 5 views and 3 comments rebind 3 and remove the views at positions 3 and 4; 2 views
     * and 4 comments rebind 2 and append 2. An empty list removes every row and shows the empty
     * label.
     */
    private void reloadCommentLayout(List<Comment> commentList) {
        if (commentList.size() == 0) {
            commentEmpty.setVisibility(View.VISIBLE);
        } else {
            commentEmpty.setVisibility(View.GONE);
        }
        int min = Math.min(commentViewList.size(), commentList.size());

        for ( int i=0; i<min; i++ ) {
            CommentView cv = commentViewList.get(i);
            Comment c = commentList.get(i);
            cv.setComment(c);
        }

        if ( commentList.size() < commentViewList.size() ) {
            // Doomed holders are collected first and removed afterwards, because removing by index
            // inside the loop would shift the positions still to visit.
            List<CommentView> removeViews = new ArrayList<>();
            for ( int i=min; i< commentViewList.size(); i++ ) {
                CommentView cv = commentViewList.get(i);
                commentListLayout.removeView(cv.getView());
                removeViews.add(cv);
            }
            commentViewList.removeAll(removeViews);

        } else {
            for (int i=min; i<commentList.size(); i++) {
                Comment c = commentList.get(i);
                addCommentView(c);
            }
        }

    }

    /**
     * Appends rows after the existing ones without clearing anything. It serves the first load and
     * bottom paging. Unlike reloadCommentLayout, it leaves the commentEmpty label as it is.
     */
    private void addCommentLayout(List<Comment> commentList) {
        for ( int i=0; i<commentList.size(); i++ ) {
            Comment comment = commentList.get(i);
            addCommentView(comment);
        }
    }

    private void addCommentView(Comment comment) {
        // Inflated with no parent, then added to the holder list and the layout together so both
        // keep the same order.
        View view = getLayoutInflater().inflate(R.layout.board_view_comment_item, null);

        CommentView cv = new CommentView(view);
        cv.setComment(comment);
        commentViewList.add(cv);


        commentListLayout.addView(view);
        // The click handler reads cv.getComment() when the click happens, so it follows any later
        // setComment on this holder, for example after a reload or an edit.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_Comment(cv.getComment());
            }
        });
    }

    /**
     * Sets up the dialog for the tapped comment. Its author gets modify and delete. Anyone else
     * gets report, plus reply when the comment is top-level, meaning its number equals its parent
     * number. Example: comment 12 with parent 12 shows reply; comment 15 with parent 12 does not.
     */
    private void onClick_Comment(Comment comment) {
        Logger.d("comment " + comment.toString());
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        // comment.getUserId() must be non-null, since equals is called on it.
        if ( comment.getUserId().equals(userId) ) {
            commentModeDialog.setShowModifyButton(true);
            commentModeDialog.setShowDeleteButton(true);
            commentModeDialog.setShowReplyButton(false);
            commentModeDialog.setShowReportButton(false);
        } else {
            commentModeDialog.setShowModifyButton(false);
            commentModeDialog.setShowDeleteButton(false);

            if ( comment.getCommentNum() == comment.getParentCommentNum() ) {
                commentModeDialog.setShowReplyButton(true);
            } else {
                commentModeDialog.setShowReplyButton(false);
            }

            commentModeDialog.setShowReportButton(true);
        }

        commentModeDialog.setComment(comment);
        commentModeDialog.show();

    }

    /**
     * Redraws the header from the letter's current fields. The like icon is red only when
     * likeComplete is exactly "y", so that field must be non-null.
     */
    private void initInfoLayout() {

        infoView.setLetter(letter, editorLetter);


        likeCountText2.setText( NumberFormat.toStringFromNumber(letter.getLikeCount()) );
        commentCountText2.setText( NumberFormat.toStringFromNumber(letter.getCommentCount()) );

        if (letter.getLikeComplete().equals("y")) {
            likeButton.setImageResource(R.drawable.ic_like_red);
        } else {
            likeButton.setImageResource(R.drawable.ic_like_gray);
        }

    }

    /**
     * Builds the body in two passes, so every media item comes first in item order, then every
     * text item, then one tag block. Example: items [text, image, text, video] give image, video,
     * text, text, tags. Item types outside 1 to 4 add nothing. Clearing the layout first keeps a
     * rerun from doubling the content.
     */
    private void initContentLayout() {
        contentLayout.removeAllViews();

        final List<EditItem> itemList = editorLetter.getItemList();
        // media items first (2: image, 3: video, 4: link), text items after
        for (int i=0; i<itemList.size(); i++) {
            final EditItem item = itemList.get(i);
            int itemType = item.getItemType();
            if ( itemType == 2 ) {
                addContentImage(item); 
            }
            if ( itemType == 3 ) {
                addContentVideo(item);
            }
            if ( itemType == 4 ) {
                addContentLink(item);
            }
        }

        for ( int i=0; i<itemList.size(); i++ ) {
            final EditItem item = itemList.get(i);
            int itemType = item.getItemType();

            if ( itemType == 1 ) {
                addContentText(item);
            }

        }

        List<String> tagList = editorLetter.getTagList();
        addContentTags(tagList);

    }

    private void addCommentItem() {
        View view = getLayoutInflater().inflate(R.layout.board_view_comment_item, null);
        commentListLayout.addView(view);
    }

    /**
     * Builds a link card that opens the item's url through gotoWebView when tapped. A missing
     * title or description shows as empty text. A missing url leaves the url text as the layout
     * set it.
     */
    private void addContentLink(final EditItem item) {

        View view = getLayoutInflater().inflate(R.layout.board_view_link_item, null);
        LinearLayout linkLayout = (LinearLayout)view.findViewById(R.id.linkLayout);
        linkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWebView(item.getUrl());
            }
        });

        String title = item.getTitle();
        String imageUrl = item.getImageUrl();
        String desc = item.getDescription();
        String url = item.getUrl();

        TextView titleView = (TextView)view.findViewById(R.id.title);
        TextView descView = (TextView)view.findViewById(R.id.description);
        ImageView thumbImage = (ImageView)view.findViewById(R.id.thumbImage);
        TextView urlText = (TextView)view.findViewById(R.id.url);

        if ( Utils.isValidString(title) ) {
            titleView.setText(title);
        } else {
            titleView.setText("");
        }

        if ( Utils.isValidString(desc) ) {
            descView.setText(desc);
        } else {
            descView.setText("");
        }

        if ( Utils.isValidString(url) ) {
            urlText.setText(url);
        }

        // With an image url, Glide loads the normalised address and shows the sample thumbnail
        // until it arrives. Without one, the same sample thumbnail is shown directly.
        if ( Utils.isValidString(imageUrl) ) {
            String normalizedUrl = Utils.getNormalizedUrl(imageUrl);
            Glide.with(this).load(normalizedUrl)
                    .placeholder(R.drawable.thmb_sample_write_link_191)
                    .crossFade()
                    .into(thumbImage);

        } else {
            thumbImage.setImageResource(R.drawable.thmb_sample_write_link_191);
        }

        contentLayout.addView(view);
    }

    /**
     * Opens the url with an ACTION_VIEW intent. The scheme is only logged, but a host is required:
     * a string with no authority part, such as a bare word, parses without a host and only
     * produces the invalid-url toast.
     */
    private void gotoWebView(String url) {
        Uri uri = Uri.parse(url);
        Logger.d(uri.toString());
        if ( uri.getScheme() == null || uri.getScheme().length() == 0 ) {
            Logger.d("scheme is null");
        } else {
            Logger.d("scheme " + uri.getScheme());
        }
        if ( uri.getHost() == null || uri.getHost().length() == 0 ) {
            showToast(message_invalid_url);
            return;
        }

        Logger.d("host " + uri.getHost());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Adds one tag container with a chip per tag, each prefixed with "#". An empty tag list still
     * adds the empty container. The list itself must be non-null.
     */
    private void addContentTags(List<String> tagList) {

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.board_view_tag_layout, null);
        FlexboxLayout tagLayout = (FlexboxLayout)view.findViewById(R.id.tagLayout);
        tagLayout.removeAllViews();

        for ( int i=0; i<tagList.size(); i++ ) {
            View v = inflater.inflate(R.layout.luvletter_view_tag_item, null);
            TextView tv = (TextView)v.findViewById(R.id.tagText);
            tv.setText("#" + tagList.get(i));
            tagLayout.addView(v);
        }
        contentLayout.addView(view);
    }

    private void addContentText(final EditItem item) {

        View view = getLayoutInflater().inflate(R.layout.board_view_content_item, null);
        TextView textView = (TextView)view.findViewById(R.id.textView);
        textView.setText(item.getContent());
        contentLayout.addView(view);
    }

    /**
     * Every video item makes a new VideoView and stores it in the videoView field, so the
     * lifecycle methods control the last one. Thumbnail and video paths are relative to
     * Config.LETTER_BASE_URL.
     */
    private void addContentVideo(final EditItem item) {
        View view = getLayoutInflater().inflate(R.layout.letter_video_view_item, null);
        contentLayout.addView(view);

        SimpleExoPlayerView playerView = (SimpleExoPlayerView)view.findViewById(R.id.playerView);

        boolean firstPrepare = true;

        videoView = new VideoView(this, videoViewSystem, playerView);

        String thumbPath = Config.LETTER_BASE_URL + item.getThumbPath();
        String videoPath = Config.LETTER_BASE_URL + item.getVideoPath();
        videoView.prepare(videoPath, thumbPath, firstPrepare);
    }

    /**
     * Adds an image item sized from its stored width and height and loaded from the letter base
     * url. Tapping it opens ImageViewActivity with space type 2, the space id and the full url.
     */
    private void addContentImage(final EditItem item) {
        View view = getLayoutInflater().inflate(R.layout.board_view_image_item, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.imageView);
        final ProgressBar progress = (ProgressBar)view.findViewById(R.id.progress);

        String url = Config.LETTER_BASE_URL + item.getImagePath();
        Logger.d(url);

        // The view is sized to the screen, with an 8dp margin, before loading, so the layout
        // reserves the image's space while the spinner shows.
        GlideUtils.fitImageSizeToScreen(this, item.getWidth(), item.getHeight(), Util.dp(8, this), imageView);

        GlideUtils.load(this, imageView, url, ImageView.ScaleType.FIT_CENTER, new GlideUtils.OnLoadComplete() {
            @Override
            public void onResourceReady() {
                progress.setVisibility(View.GONE);
            }

            // On a failed load nothing changes, so the progress bar stays visible.
            @Override
            public void onException() {

            }
        });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = item.getImagePath();
                String url = Config.LETTER_BASE_URL + path;
                Logger.d(url);

                Intent intent = new Intent(LuvLetterViewActivity.this, ImageViewActivity.class);
                intent.putExtra("space_type", 2);
                intent.putExtra("space_id", spaceInfo.getSpaceId());
                intent.putExtra("image_url", url);
                startActivity(intent);
            }
        });

        contentLayout.addView(view);
    }

    private void requestVideoDownload(EditItem item) {
        Logger.d("requestVideoDownload " + item.toString());

    }

    private void requestLike() {
        UserData ud = UserData.getInstance();
        if ( letter.getUserId().equals( ud.getUserInfo().getUserId() ) ) {
            showToast(message_unable_like_letter);
            return;
        }


        LikeLuvLetterRequest req = new LikeLuvLetterRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterNum(letter.getLetterNum());

        Call<LikeLuvLetterResponse> call = HttpService.api.likeLuvLetter(req);
        showNetworkProgress();
        call.enqueue(new Callback<LikeLuvLetterResponse>() {
            @Override
            public void onResponse(Call<LikeLuvLetterResponse> call, Response<LikeLuvLetterResponse> response) {
                LikeLuvLetterResponse res = response.body();
                if ( res == null ) {
                    Logger.e("empty response " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if ( code != 0 ) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);

                } else {
                    Logger.d("##### " + res.toString());
                    letter.setLikeCount(res.getLikeCount());
                    letter.setLikeComplete("y");

                    ResponseData rd = ResponseData.getInstance();
                    rd.set(res);
                    initInfoLayout();
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<LikeLuvLetterResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });

    }

    private void confirmDelete() {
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

    private void requestDelete()  {

        UserData ud = UserData.getInstance();
        final String userId = ud.getUserInfo().getUserId();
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
                    if ( res == null ) {
                        Logger.e("empty response " + response.code());
                        hideNetworkProgress();
                        return;
                    }
                    int code = res.getCode();
                    if ( code != 0 ) {
                        String message = Result.getMessage(code);
                        Logger.e(Result.getMessage(code));
                        showDialog(message);

                    } else {
                        Logger.d(res.toString());
                        int letterNum = res.getLetterNum();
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


    @OnClick(R.id.commentButton)
    void onClick_AddComment(View v) {
        if ( !spaceInfo.getIsMember().equals("y") ) {
            showDialog(message_use_after_enter);
            return;
        }
        String content = commentEditText.getText().toString();
        if (content.length() == 0) {
            return;
        }
        commentEditText.setText("");
        hideKeyboard();

        UserData ud = UserData.getInstance();

        // The highest row number among the shown comments is sent as the comment number. Example:
        // rows 3, 7 and 5 send 7; no rows send 0.
        int maxCommentNum = getMaxRow(false);

        AddLuvLetterCommentRequest req = new AddLuvLetterCommentRequest();
        req.setUserId(ud.getUserInfo().getUserId());
        req.setSpaceId(spaceInfo.getSpaceId());
        req.setLetterNum(letter.getLetterNum());
        req.setCommentNum(maxCommentNum);
        req.setContent(content);

        Call<AddLuvLetterCommentResponse> call = HttpService.api.addLuvLetterComment(req);
        showNetworkProgress();
        call.enqueue(new Callback<AddLuvLetterCommentResponse>() {
            @Override
            public void onResponse(Call<AddLuvLetterCommentResponse> call, Response<AddLuvLetterCommentResponse> response) {
                AddLuvLetterCommentResponse res = response.body();
                if ( res == null ) {
                    Logger.e("empty response " + response.code());
                    commentEditText.setText(content);
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if ( code != 0 ) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);

                } else {
                    Logger.d(res.toString());
                    // The server returns the whole current list, which reloadCommentLayout
                    // reconciles with the shown rows, along with the new total.
                    reloadCommentLayout(res.getCommentList());
                    setCommentCount(res.getCommentCount());
                    ResponseData rd = ResponseData.getInstance();
                    rd.set(res);
                }
                hideNetworkProgress();
            }

            @Override
            public void onFailure(Call<AddLuvLetterCommentResponse> call, Throwable t) {
                Logger.e(t.toString());
                commentEditText.setText(content);
                hideNetworkProgress();
            }
        });
    }

    /**
     * Writes the count into the letter first, so a saved bundle carries it, then shows it in
     * formatted form.
     */
    private void setCommentCount(int commentCount) {
        letter.setCommentCount(commentCount);
        commentCountText2.setText( NumberFormat.toStringFromNumber(letter.getCommentCount()) );
    }

    /**
     * With reload true, or with no rows shown, returns the 9999999 start value. Otherwise returns
     * the smallest shown row number. Example: rows 4, 9 and 2 give 2.
     */
    private int getMinRowNum(boolean reload) {
        int minRowNum = 9999999;
        if ( !reload ) {
            for ( int i=0; i<commentViewList.size(); i++ ) {
                CommentView cv = commentViewList.get(i);
                if ( minRowNum > cv.getComment().getRowNum() ) {
                    minRowNum = cv.getComment().getRowNum();
                }
            }
        }
        return minRowNum;
    }

    /**
     * With reload true, or with no rows shown, returns 0. Otherwise returns the largest shown row
     * number. Example: rows 4, 9 and 2 give 9.
     */
    private int getMaxRow(boolean reload) {
        int maxRowNum = 0;
        if ( !reload ) {
            for (int i = 0; i < commentViewList.size(); i++) {
                CommentView cv = commentViewList.get(i);
                if ( maxRowNum < cv.getComment().getRowNum() ) {
                    maxRowNum = cv.getComment().getRowNum();
                }
            }
        }
        return maxRowNum;
    }

    /**
     * Asks for comments in the current order. Type 2 sends the smallest shown row and type 1 the
     * largest. With reload true, the start value from getMinRowNum or getMaxRow is sent and the
     * reply replaces the rows; otherwise the reply is appended. No progress indicator is shown,
     * and a null body or a failure is only logged.
     */
    private void req_CommentList(boolean reload) {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        int letterNum = letter.getLetterNum();

        GetLetterCommentList2Request req = new GetLetterCommentList2Request();
        req.setUserId(userId);
        req.setLetterNum(letterNum);

        if ( commentListType == 2 ) {
            req.setType(2);
            int minRowNum = getMinRowNum(reload);
            req.setRowNum(minRowNum);

        } else if (commentListType == 1) {
            req.setType(1);
            int maxRowNum = getMaxRow(reload);
            req.setRowNum(maxRowNum);

        } else {
            Assert.assertTrue(false);
        }

        Call<GetLetterCommentList2Response> call = HttpService.api.getLetterCommentList2(req);

        call.enqueue(new Callback<GetLetterCommentList2Response>() {
            @Override
            public void onResponse(Call<GetLetterCommentList2Response> call, Response<GetLetterCommentList2Response> response) {
                GetLetterCommentList2Response res = response.body();
                if ( res == null ) {
                    Logger.e("empty response " + response.code());
                    return;
                }
                int code = res.getCode();
                if ( code != 0 ) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);

                } else {
                    Logger.d(res.toString());
                    if ( reload ) {
                        reloadCommentLayout(res.getCommentList());
                    } else {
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
        req_CommentList(false);
    }

    @OnClick(R.id.likeButton)
    void onClick_Like(View v) {
        UserData ud = UserData.getInstance();
        if ( letter.getUserId().equals( ud.getUserInfo().getUserId() ) ) {
            showToast(message_unable_like_luvletter);
            return;
        }

        req_LikeLuvLetter(letter);
    }

    /**
     * The parameter hides the field. onClick_Like passes the field object itself, so the updates
     * below land on what initInfoLayout reads. The space id here comes from the letter, not from
     * spaceInfo.
     */
    private void req_LikeLuvLetter(final LuvLetter letter) {
        String userId = UserData.getInstance().getUserId();
        LikeLuvLetterRequest req = new LikeLuvLetterRequest();
        req.setUserId(userId);
        req.setSpaceId(letter.getSpaceId());
        req.setLetterNum(letter.getLetterNum());

        Call<LikeLuvLetterResponse> call = HttpService.api.likeLuvLetter(req);
        showNetworkProgress();
        call.enqueue(new Callback<LikeLuvLetterResponse>() {
            @Override
            public void onResponse(Call<LikeLuvLetterResponse> call, Response<LikeLuvLetterResponse> response) {
                LikeLuvLetterResponse res = response.body();
                if ( res == null ) {
                    Logger.e("empty response " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if ( code != 0 ) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);

                } else {
                    Logger.d(res.toString());
                    ResponseData rd = ResponseData.getInstance();
                    rd.set(res);
                    // On success the server's like count is stored, the letter is marked liked,
                    // and the header is redrawn before the confirmation toast.
                    letter.setLikeCount(res.getLikeCount());
                    letter.setLikeComplete("y");
                    initInfoLayout();
                    showToast(message_like_complete);
                }

                hideNetworkProgress();

            }

            @Override
            public void onFailure(Call<LikeLuvLetterResponse> call, Throwable t) {
                Logger.e(t.toString());
                hideNetworkProgress();
            }
        });
    }

    @OnClick(R.id.commentAlignPrevButton)
    void onClick_CommentPrev(View v) {
        if ( commentListType == 1 ) {
            return;
        }

        commentListType = 1;
        commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));
        commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
        req_CommentList(true);
    }

    @OnClick(R.id.commentAlignNextButton)
    void onClick_CommentNext(View v) {
        if ( commentListType == 2 ) {
            return;
        }

        commentListType = 2;
        commentAlignPrevButton.setTextColor(ContextCompat.getColor(this, R.color.color_bbbbbb));
        commentAlignNextButton.setTextColor(ContextCompat.getColor(this, R.color.color_3d3d3d));

        req_CommentList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_COMMENT_MODIFY_ACTIVITY: {
                if ( resultCode == 9 ) {
                    Comment comment = intent.getParcelableExtra("comment");
                    updateCommentView(comment);
                }
                break;
            }
            case REQUEST_COMMENT_REPLY_ACTIVITY: {
                if ( resultCode == 10 ) {
                    int commentCount = intent.getIntExtra("comment_count", 0);
                    ArrayList<Comment> commentArrayList = intent.getParcelableArrayListExtra("comment_list");
                    commentListType = 1;
                    setCommentAlignButton(commentListType);
                    reloadCommentLayout(commentArrayList);
                    setCommentCount(commentCount);
                }
                break;
            }
        }
    }

    /**
     * Finds the shown row by comment number and rebinds the first match; a comment that is not
     * shown changes nothing.
     */
    private void updateCommentView(Comment comment) {
        for ( int i=0; i<commentViewList.size(); i++ ) {
            CommentView cv = commentViewList.get(i);
            if ( cv.getComment().getCommentNum() == comment.getCommentNum() ) {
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
                req_DeleteComment(comment);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();

    }

    /**
     * The server reports in status how the comment was handled, and removeCommentView applies that
     * to the shown rows. The returned count then updates the header.
     */
    private void req_DeleteComment(Comment comment) {
        UserData ud = UserData.getInstance();
        String userId = ud.getUserInfo().getUserId();
        int letterNum = letter.getLetterNum();
        int commentNum = comment.getCommentNum();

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
                if ( res == null ) {
                    Logger.e("empty response " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if ( code != 0 ) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);

                } else {
                    Logger.d(res.toString());

                    removeCommentView(res.getCommentNum(), res.getParentCommentNum(), res.getStatus());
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

    // status 1: nothing to remove, 2: blank out the comment, 3: remove it, 4: remove it and its parent
    private void removeCommentView(int commentNum, int parentCommentNum, int status) {
        // Each branch stops at its first match, so removing from the list inside the loop never
        // skips a row.
        if ( status == 1 ) {
            // nothing to do
        } else if ( status == 2 ) {
            for ( int i=0; i<commentViewList.size(); i++ ) {
                CommentView cv = commentViewList.get(i);
                if ( cv.getComment().getCommentNum() == commentNum ) {
                    // Status 2 keeps the row in place, empties its content and marks it deleted
                    // with "y", so the holder redraws it as removed.
                    Comment c = cv.getComment();
                    c.setContent("");
                    c.setDeleteYn("y");
                    cv.setComment(c);
                    break;
                }
            }

        } else if ( status == 3 ) {

            for ( int i=0; i<commentViewList.size(); i++ ) {
                CommentView cv = commentViewList.get(i);
                if ( cv.getComment().getCommentNum() == commentNum ) {
                    commentViewList.remove(cv);
                    commentListLayout.removeView(cv.getView());
                    break;
                }
            }

        } else if ( status == 4 ) {

            // Status 4 removes the parent row first, then the comment's own row, each with its own
            // search.
            for ( int i=0; i<commentViewList.size(); i++ ) {
                CommentView cv = commentViewList.get(i);
                if ( cv.getComment().getCommentNum() == parentCommentNum ) {
                    commentViewList.remove(cv);
                    commentListLayout.removeView(cv.getView());
                    break;
                }
            }

            for ( int i=0; i<commentViewList.size(); i++ ) {
                CommentView cv = commentViewList.get(i);
                if ( cv.getComment().getCommentNum() == commentNum ) {
                    commentViewList.remove(cv);
                    commentListLayout.removeView(cv.getView());
                    break;
                }
            }
        } else {
            Assert.assertTrue(false);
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
        intent.putExtra("letter_type", 2);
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
                req_ReportComment(comment);
            }

            @Override
            public void onNegativeClick() {

            }
        });
        confirm.show();
    }

    /**
     * The report response uses the same status scheme as delete, so the reported comment may be
     * blanked or removed from the list. The comment count is not changed here.
     */
    private void req_ReportComment(Comment comment) {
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
                if ( res == null ) {
                    Logger.e("empty response " + response.code());
                    hideNetworkProgress();
                    return;
                }
                int code = res.getCode();
                if ( code != 0 ) {
                    String message = Result.getMessage(code);
                    Logger.e(Result.getMessage(code));
                    showDialog(message);

                } else {
                    Logger.d(res.toString());
                    removeCommentView(res.getCommentNum(), res.getParentCommentNum(), res.getStatus());
                    showToast(message_delete_complete);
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
