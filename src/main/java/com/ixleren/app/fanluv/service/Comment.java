/*
 * Holds one comment row, with its author's nickname, photo path and rank percentages, and moves it
 * between Android components as a Parcelable. The Parcel constructor reads twelve values in
 * exactly the order writeToParcel writes them, so adding, removing or reordering a field means
 * changing both in step, or later values land in the wrong fields. isValid lets callers reject an
 * instance whose string fields came back null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

// 댓글정보.
@Data
public class Comment implements Parcelable
{
    public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

	private int rowNum = 0;
	private int commentNum = 0;		//댓글번호
	private int parentCommentNum = 0;
	private String deleteYn = "";
	private String userId = "";
	private String nickname = "";
	private String photoPath = "";		//이미지경로
    private int rankPercent = 0;		// rank percent
    private int accmRankPercent = 0;		// 누적 rank percent
	private String content = "";	//댓글내용
	private int elapsed = 0;
    private int staffType = 0;

    public Comment() {}

    public Comment(Parcel in)
    {
        // Order must mirror writeToParcel, ints and strings interleaved: for example the three
        // ints come first, then deleteYn.
        this.rowNum = in.readInt();
        this.commentNum = in.readInt();
        this.parentCommentNum = in.readInt();
        this.deleteYn = in.readString();
        this.userId = in.readString();
        this.nickname = in.readString();
        this.photoPath = in.readString();
        this.rankPercent = in.readInt();
        this.accmRankPercent = in.readInt();
        this.content = in.readString();
        this.elapsed = in.readInt();
        this.staffType = in.readInt();
    }

    public boolean isValid() {
        // Only the five String fields are checked, since readString or a Lombok setter can leave
        // them null, while the int fields cannot be null.
        return (deleteYn != null && userId != null && nickname != null && photoPath != null && content != null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowNum);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.parentCommentNum);
        dest.writeString(this.deleteYn);
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.photoPath);
        dest.writeInt(this.rankPercent);
        dest.writeInt(this.accmRankPercent);
        dest.writeString(this.content);
        dest.writeInt(this.elapsed);
        dest.writeInt(this.staffType);
    }
}
