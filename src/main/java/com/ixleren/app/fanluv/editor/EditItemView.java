/*
 * Fills one inflated editor row with an EditItem's data, choosing what to show from the item type.
 * Image, GIF and video rows show resolution, a readable file size and a thumbnail; link rows show
 * title, description, URL and a preview image; content rows show text. Each setter looks its views
 * up by id in the wrapped row view on every bind, so the layout inflated for a type must contain
 * the ids that type's setter reads. Image sources are picked from the item's local flag and loaded
 * through Glide or GlideUtils.
 */
package com.ixleren.app.fanluv.editor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixleren.app.fanluv.R;
import com.ixleren.app.fanluv.base.Config;
import com.ixleren.app.fanluv.base.GlideUtils;
import com.ixleren.app.fanluv.util.PathUtils;
import com.ixleren.app.fanluv.util.Utils;
import com.ixleren.app.library.Logger;

import junit.framework.Assert;

public class EditItemView
{
    private View view;

    public EditItemView(View view) {
        this.view = view;
    }

    /**
     * Picks the largest unit whose value stays under 1024 and truncates: 5000 becomes 5000/1024 =
     * 4, giving "4KB", and 1536000 becomes "1MB". Sizes of 1024 GB or more fall through every
     * branch and return the empty string.
     */
    private String getFileSizeString(long fileSize) {
        String fileSizeString = "";

        if (fileSize < (long)(1024)) {
            fileSizeString = String.format("%dB", fileSize);
        }
        else if (fileSize < (long)(1024*1024)) {
            fileSizeString = String.format("%dKB", fileSize/(long)1024);
        }
        else if (fileSize < (long)(1024*1024*1024)) {
            fileSizeString = String.format("%dMB", fileSize/(long)(1024*1024));
        }
        else if (fileSize < 1024L*1024*1024*1024) {
            fileSizeString = String.format("%dGB", fileSize/(long)(1024*1024*1024));
        }

        return fileSizeString;
    }

    public void setView(EditItem item) {
        // The adapter never sends the content-button row here; any type not listed fails the
        // assertion.
        switch (item.getItemType()) {
            case EditItem.EDIT_ITEM_IMAGE:        // image
            {
                setItemImage(item);
                break;
            }
            case EditItem.EDIT_ITEM_VIDEO:        // video
            {
                setItemVideo(item);
                break;
            }
            case EditItem.EDIT_ITEM_GIF:          // gif
            {
                setItemGif(item);
                break;
            }
            case EditItem.EDIT_ITEM_LINK:      // preview
            {
                setItemLink(item);
                break;
            }
            case EditItem.EDIT_ITEM_CONTENT:      // content
            {
                setItemContent(item);
                break;
            }
            default:
            {
                Assert.assertTrue(false);
                break;
            }
        }
    }

    private void setItemVideo(EditItem item) {
        ImageView image = (ImageView) view.findViewById(R.id.thumbImage);
        TextView sizeText = (TextView) view.findViewById(R.id.thumbSizeText);
        TextView fileSizeText = (TextView) view.findViewById(R.id.thumbFileSizeText);

        // Resolution
        String resolution = String.format("%dx%d", item.getWidth(), item.getHeight());
        sizeText.setText(resolution);

        // File size
        String fileSize = getFileSizeString(item.getSize());
        fileSizeText.setText(fileSize);

        // video thumbnail
        String thumbPath = PathUtils.getStoragePath(view.getContext(), item.getThumbPath());
        // The video thumbnail path is turned into a storage path and loaded with Glide directly,
        // with no local or server branch.
        Glide.with(view.getContext()).load(thumbPath).into(image);
    }

    private void setItemLink(EditItem item) {
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linkLayout);
        // A resource id of 0 removes the layout's background.
        layout.setBackgroundResource(0);

        String title = item.getTitle();
        String imageUrl = item.getImageUrl();
        String description = item.getDescription();
        String url = item.getUrl();

        TextView titleText = (TextView) view.findViewById(R.id.title);
        TextView descriptionText = (TextView) view.findViewById(R.id.description);
        ImageView thumbImage = (ImageView) view.findViewById(R.id.thumbImage);
        TextView urlText = (TextView) view.findViewById(R.id.url);

        // Each text field is reset to "" when its value fails the check, so a reused row does not
        // keep the previous item's text.
        if (Utils.isValidString(title)) {
            titleText.setText(title);
        }
        else {
            titleText.setText("");
        }

        if (Utils.isValidString(description)) {
            descriptionText.setText(description);
        }
        else {
            descriptionText.setText("");
        }

        if (Utils.isValidString(url)) {
            urlText.setText(url);
        }
        else {
            urlText.setText("");
        }

        // A present image URL is normalized and loaded with the sample drawable shown until it
        // arrives; otherwise the sample drawable replaces any earlier image.
        if (Utils.isValidString(imageUrl)) {
            String imageUrlString = Utils.getNormalizedUrl(imageUrl);
            Glide.with(view.getContext()).load(imageUrlString).placeholder(R.drawable.thmb_sample_write_link_191).into(thumbImage);
        } else {
            thumbImage.setImageResource(R.drawable.thmb_sample_write_link_191);
        }
    }

    private void setItemGif(EditItem item) {
        ImageView image = (ImageView) view.findViewById(R.id.thumbImage);
        TextView sizeText = (TextView) view.findViewById(R.id.thumbSizeText);
        TextView fileSizeText = (TextView) view.findViewById(R.id.thumbFileSizeText);

        // Resolution
        String resolution = String.format("%dx%d", item.getWidth(), item.getHeight());
        sizeText.setText(resolution);

        // File size
        String fileSize = getFileSizeString(item.getSize());
        fileSizeText.setText(fileSize);

        // image
        String imagePath = "";
        // getLocal returns a Boolean: null and false both load from the server base URL plus the
        // path, while true uses the stored path unchanged.
        if (item.getLocal() == null) {
            imagePath = Config.BOARD_BASE_URL + item.getImagePath();
        }
        else if (item.getLocal()) {
            Logger.d("@@@@ image path " + item.getImagePath());
            imagePath = item.getImagePath();
        }
        else {
            imagePath = Config.BOARD_BASE_URL + item.getImagePath();
        }

        GlideUtils.load(view.getContext(), image, imagePath, ImageView.ScaleType.CENTER_CROP, null);
    }

    private void setItemImage(EditItem item) {
        ImageView image = (ImageView) view.findViewById(R.id.thumbImage);
        TextView sizeText = (TextView) view.findViewById(R.id.thumbSizeText);
        TextView fileSizeText = (TextView) view.findViewById(R.id.thumbFileSizeText);

        // Resolution
        String resolution = String.format("%dx%d", item.getWidth(), item.getHeight());
        sizeText.setText(resolution);

        // File size
        String fileSize = getFileSizeString(item.getSize());
        fileSizeText.setText(fileSize);

        // image
        String thumbPath = "";
        if (item.getLocal() == null) {
            thumbPath = Config.BOARD_BASE_URL + item.getImagePath();
        }
        else if (item.getLocal()) {
            // Unlike the GIF case, a local image path is resolved through PathUtils before
            // loading.
            thumbPath = PathUtils.getStoragePath(view.getContext(), item.getImagePath());
        }
        else {
            thumbPath = Config.BOARD_BASE_URL + item.getImagePath();
        }

        GlideUtils.load(view.getContext(), image, thumbPath, ImageView.ScaleType.CENTER_CROP, null);
    }

    /**
     * Content rows show only the item's text.
     */
    private void setItemContent(EditItem item) {
        TextView content = (TextView) view.findViewById(R.id.contentText);
        content.setText(item.getContent());
    }
}
