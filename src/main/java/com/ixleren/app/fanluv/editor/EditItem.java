/*
 * Holds one block of edited board content. itemType chooses among text, image, video, link, GIF
 * and a content button, and optional fields hold media size, local file paths and link details.
 * Accessors, toString and the Parcelable form are written by hand. The parcel constructor reads
 * fields in the order writeToParcel writes them, and numeric fields left null are sent as 0.
 */
package com.ixleren.app.fanluv.editor;

import android.os.Parcel;
import android.os.Parcelable;

public class EditItem implements Parcelable {

    public static final int EDIT_ITEM_CONTENT = 1;
    public static final int EDIT_ITEM_IMAGE = 2;
    public static final int EDIT_ITEM_VIDEO = 3;
    public static final int EDIT_ITEM_LINK = 4;
    public static final int EDIT_ITEM_GIF = 5;
    public static final int EDIT_ITEM_CONTENT_BUTTON = 10;

    /**
     * 0 matches no EDIT_ITEM_ constant, and the only public constructor always overwrites it.
     */
    private int itemType = 0;


    ///////////////////////////////////////////////////////////
    // Common field
    ///////////////////////////////////////////////////////////

    private String content = null;


    ///////////////////////////////////////////////////////////
    // Local json post
    ///////////////////////////////////////////////////////////

    private Integer height = null;
    /**
     * Width, height and size are boxed so that null can mean unset; the parcel sends null as 0.
     */
    private Integer width = null;
    private Long size = null;
    private String imagePath = null;
    private String videoPath = null;
    private String thumbPath = null;


    private String url = null;
    private String imageUrl = null;
    private String title = null;
    private String description = null;

    /**
     * This is a boxed flag that the public constructor sets to true and the parcel carries as an
     * int 1 or 0.
     */
    private Boolean local = null;

    @Override
    public String toString() {
        // Lists every field in declaration order through the getters.
        return "EditItem(itemType=" + this.getItemType() + ", content=" + this.getContent() + ", height=" + this.getHeight() + ", width=" + this.getWidth() + ", size=" + this.getSize() + ", imagePath=" + this.getImagePath() + ", videoPath=" + this.getVideoPath() + ", thumbPath=" + this.getThumbPath() + ", url=" + this.getUrl() + ", imageUrl=" + this.getImageUrl() + ", title=" + this.getTitle() + ", description=" + this.getDescription() + ", local=" + this.getLocal() + ")";
    }

    public EditItem(int itemType) {
        this.itemType = itemType;
        // Every item built here starts as local; only setLocal or unparceling can change that.
        this.local = new Boolean(true);
    }

    public int getItemType() {
        return this.itemType;
    }

    public String getContent() {
        return this.content;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Integer getWidth() {
        return this.width;
    }

    public Long getSize() {
        return this.size;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public String getThumbPath() {
        return this.thumbPath;
    }

    public String getUrl() {
        return this.url;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public Boolean getLocal() {
        return this.local;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLocal(Boolean local) {
        this.local = local;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    @Override
    public int hashCode() {
        // The hash depends only on content, so two items with the same text hash alike whatever
        // their type or paths.
        return content.hashCode();
    }

    ///////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(itemType);
        parcel.writeString(content);
        // writeInt needs a primitive, so null dimensions and size are written as 0, and the reader
        // maps 0 back to null.
        if (height != null) {
            parcel.writeInt(height);
        } else {
            parcel.writeInt(0);
        }

        if (width != null) {
            parcel.writeInt(width);
        } else {
            parcel.writeInt(0);
        }

        if (size != null) {
            parcel.writeLong(size);
        } else {
            parcel.writeLong(0);
        }

        // These strings go straight to writeString in a fixed order that the parcel constructor
        // mirrors.
        parcel.writeString(imagePath);
        parcel.writeString(videoPath);
        parcel.writeString(thumbPath);
        parcel.writeString(url);
        parcel.writeString(imageUrl);
        parcel.writeString(title);
        parcel.writeString(description);

        // local is unboxed here and stored as int 1 or 0.
        if (local)
            parcel.writeInt(1);
        else
            parcel.writeInt(0);

    }

    public static final Parcelable.Creator<EditItem> CREATOR = new Parcelable.Creator<EditItem>() {

        @Override
        public EditItem createFromParcel(Parcel in) {
            return new EditItem(in);
        }


        @Override
        public EditItem[] newArray(int size) {
            return new EditItem[size];
        }
    };

    protected EditItem(Parcel in) {

        itemType = in.readInt();
        content = in.readString();

        // 0 은 null 로 기록된 값
        int i = in.readInt();
        // A real dimension of 0 reads back the same as null: setHeight(0) is written as 0 and
        // comes back here as null.
        if (i == 0)
            height = null;
        else
            height = i;


        i = in.readInt();
        if (i == 0)
            width = null;
        else
            width = i;


        long l = in.readLong();
        // The long size follows the same rule, so 0 reads back as null.
        if (l == 0)
            size = null;
        else
            size = l;


        imagePath = in.readString();
        videoPath = in.readString();
        thumbPath = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        description = in.readString();
        // local always comes back non-null: 1 gives true and any other value gives false.
        i = in.readInt();
        if (i == 1)
            local = true;
        else
            local = false;
    }


}
