/*
 * Carries one letter entry, with its author details, counters and flags, as a Lombok data object
 * that Android can pass between components as a Parcelable. writeToParcel and the Parcel
 * constructor each walk all twenty-six fields in one fixed order, and CREATOR lets the framework
 * rebuild a Letter or allocate an array of them.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class Letter implements Parcelable {

    private int bestNum = 0;
    private int letterNum = 0;
    private int letterType = 0;
    private int filterType = 0;
    private int openType = 0;
    private String userId = "";
    private String photoPath = "";
    private String nickname = "";
    private int rankPercent = 0;
    private int accmRankPercent = 0;
    private int viewCount = 0;
    private int likeCount = 0;
    private int commentCount = 0;
    private int reportCount = 0;
    private int elapsed = 0;
    private int createDt = 0;
    private String likeComplete = "";
    private String reportComplete = "";
    private int bestLikeCount = 0;
    private int baseLikeCount = 0;
    private int bookLikeCount = 0;
    private String expired = "";
    private String json = "";
    private String starActivityName = "";
    private int spaceId = 0;
    private String bookYn = "";

    /**
     * Checks every String field, nine in all; a null can enter through a setter or through a
     * parcel written with a null string, while the int fields cannot be null.
     */
    public boolean isValid() {
        return userId != null
                && photoPath != null
                && nickname != null
                && likeComplete != null
                && reportComplete != null
                && expired != null
                && json != null
                && starActivityName != null
                && bookYn != null;
    }

    public Letter() {}
    /**
     * Reads fields in the exact order writeToParcel writes them; strings and ints sit back to
     * back, so adding, removing or reordering a field on one side only would shift every later
     * value, for example spaceId would be read from data meant for another field.
     */
    public Letter (Parcel in) {
        bestNum = in.readInt();
        letterNum = in.readInt();
        letterType = in.readInt();
        filterType = in.readInt();
        openType = in.readInt();
        userId = in.readString();
        photoPath = in.readString();
        nickname = in.readString();
        rankPercent = in.readInt();
        accmRankPercent = in.readInt();
        viewCount = in.readInt();
        likeCount = in.readInt();
        commentCount = in.readInt();
        reportCount = in.readInt();
        elapsed = in.readInt();
        createDt = in.readInt();
        likeComplete = in.readString();
        reportComplete = in.readString();
        bestLikeCount = in.readInt();
        baseLikeCount = in.readInt();
        bookLikeCount = in.readInt();
        expired = in.readString();
        json = in.readString();
        starActivityName = in.readString();
        spaceId = in.readInt();
        bookYn = in.readString();
    }

    public static final Creator<Letter> CREATOR = new Creator<Letter>() {
        @Override
        public Letter createFromParcel(Parcel in) {
            return new Letter(in);
        }

        @Override
        public Letter[] newArray(int size) {
            return new Letter[size];
        }
    };

    /**
     * The flags argument is ignored, so the same layout is written whatever context the parcel is
     * for, and every change here must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(bestNum);
        p.writeInt(letterNum);
        p.writeInt(letterType);
        p.writeInt(filterType);
        p.writeInt(openType);
        p.writeString(userId);
        p.writeString(photoPath);
        p.writeString(nickname);
        p.writeInt(rankPercent);
        p.writeInt(accmRankPercent);
        p.writeInt(viewCount);
        p.writeInt(likeCount);
        p.writeInt(commentCount);
        p.writeInt(reportCount);
        p.writeInt(elapsed);
        p.writeInt(createDt);
        p.writeString(likeComplete);
        p.writeString(reportComplete);
        p.writeInt(bestLikeCount);
        p.writeInt(baseLikeCount);
        p.writeInt(bookLikeCount);
        p.writeString(expired);
        p.writeString(json);
        p.writeString(starActivityName);
        p.writeInt(spaceId);
        p.writeString(bookYn);
    }

    /**
     * Zero reports that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
