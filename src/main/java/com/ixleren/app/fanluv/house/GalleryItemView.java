/*
 * Fills one gallery cell from a Board. It parses the board's JSON into an EditorBoard and picks
 * one item for the thumbnail. It counts the items of types 2 and 5 for the image count, shows the
 * comment and heart counts, and loads the thumbnail through Glide. A board with no matching item
 * gets its image cleared and its GIF mark hidden. The object keeps its bound views and the root
 * view for Glide's context. Because setBoard sets every field, the cell can be refilled with
 * another board.
 */
package com.ixleren.app.fanluv.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.editor.EditItem;
import com.ixleren.app.fanluv.editor.EditorBoard;
import com.ixleren.app.fanluv.service.Board;
import com.ixleren.app.fanluv.util.NumberFormat;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class GalleryItemView {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.markGif)
    ImageView markGif;
    @BindView(R.id.likeCount)
    TextView likeCount;
    @BindView(R.id.commentCount)
    TextView commentCount;
    @BindView(R.id.imageCount)
    TextView imageCount;

    View view;

    /**
     * Binds the child views found under the given root. The root is kept for its context.
     */
    public GalleryItemView(View view) {
        ButterKnife.bind(this, view);
        this.view = view;
    }

    public void setBoard(Board board) {
        // These junit asserts throw if the board's JSON is null or empty, so a board without
        // editor content stops here.
        Assert.assertNotNull(board.getJson());
        Assert.assertTrue(board.getJson().length() > 0);

        EditorBoard editorBoard = EditorBoard.fromJson(board.getJson());

        Logger.d(editorBoard.toString());

        EditItem item = null;

        // 이미지 섹션(타입 2)이 있으면 찾는다.
        for(EditItem it : editorBoard.getItemList()) {
            if(it.getItemType() == EditItem.EDIT_ITEM_IMAGE) {
                item = it;
                break;
            }
        }

        // 비디오 섹션(타입 5)이 있으면 찾는다.
        for(EditItem it : editorBoard.getItemList()) {
            if(it.getItemType() == EditItem.EDIT_ITEM_GIF) {
                item = it;
                break;
            }
        }

        int count = 0;

        // 이미지 섹션의 총 갯수를 찾는다.
        for(EditItem it : editorBoard.getItemList()) {
            int itemType = it.getItemType();

            // Type 2 and type 5 items are counted together. For example, items of types 1, 2, 5
            // and 2 give a count of 3.
            if(itemType == 2 || itemType == 5) {
                count++;
            }
        }

        imageCount.setText(NumberFormat.toStringFromNumber(count));



        commentCount.setText(NumberFormat.toStringFromNumber(board.getCommentCount()));
        likeCount.setText(NumberFormat.toStringFromNumber(board.getHeartCount()));


        // With no image or video section, the thumbnail is cleared and the GIF mark is hidden.
        if(item == null) {
            // Clearing cancels any pending Glide load, so a load started for an earlier board
            // cannot fill this view later.
            Glide.clear(imageView);
            imageView.setImageDrawable(null);
            markGif.setVisibility(View.GONE);
        }
        else {
            String url = Config.BOARD_BASE_URL;

            Logger.d(item.toString());

            int itemType = item.getItemType();

            // A type 5 item is shown through its thumb path and a type 2 item through its image
            // path. Any other type leaves the URL as the bare base URL.
            if(itemType == 5) {
                url += item.getThumbPath();
            }
            else if(itemType == 2) {
                url += item.getImagePath();
            }

            // The GIF mark follows hasGif() for the whole board, not the type of the chosen item.
            if(!editorBoard.hasGif()) {
                markGif.setVisibility(View.GONE);
            }
            else {
                markGif.setVisibility(View.VISIBLE);
            }

            // asBitmap decodes a GIF URL as a single still bitmap, so the cell shows a static
            // frame instead of an animation. DiskCacheStrategy.SOURCE caches the original
            // download, and the placeholder is shown while loading.
            if(PathUtils.isGifPath(url)) {
                Glide.with(view.getContext())
                        .load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.thmb_sample_522)
                        .into(imageView);
            }
            else {
                // Other images are loaded normally and cross-fade in over the placeholder.
                Glide.with(view.getContext())
                        .load(url)
                        .crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .placeholder(R.drawable.thmb_sample_522)
                        .into(imageView);
            }
        }
    }

}
