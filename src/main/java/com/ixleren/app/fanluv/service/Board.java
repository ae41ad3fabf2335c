/*
 * Holds one board post's data and makes it Parcelable so it can be passed between Android
 * components, with Lombok @Data generating the accessors. Parcel has no field names, so the Parcel
 * constructor must read the fields in exactly the order and with the same int or String types that
 * writeToParcel writes them. Any field added or moved has to be changed in both places together.
 * isValid lets callers reject an object whose string fields came back null.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Board {
 *     - boardNum: number
 *     ?? userId: string
 *     ?? photoPath: string
 *     ?? nickname: string
 *     - rankPercent: number
 *     - accmRankPercent: number
 *     - viewCount: number
 *     - heartCount: number
 *     - commentCount: number
 *     - reportCount: number
 *     ?? json: string
 *     - elapsed: number
 *     - createDt: number
 *     ?? likeComplete: string
 *     ?? reportComplete: string
 *     ?? starActivityName: string
 *     - spaceId: number
 *     - boardType: number
 *     ?? boardTypeName: string
 *     ?? staffNickname: string
 *     - staffType: number
 *     - taskNum: number
 *     - taskType: number
 *     ?? processedDt: string
 *     ?? headlineYn: string
 *     - boardStaffType: number
 * }
 */
@Data
public class Board implements Parcelable {
    /**
     * A Board made with the no-argument constructor starts with zeros and empty strings; null
     * strings can still come in through setters or through Parcel reading.
     */
    private int boardNum             = 0;
    private String userId      = "";
    private String photoPath   = "";
    private String nickname    = "";
    private int rankPercent          = 0;
    private int accmRankPercent      = 0;
    private int viewCount            = 0;
    private int heartCount           = 0;
    private int commentCount         = 0;
    private int reportCount          = 0;
    private String json        = "";
    private int elapsed              = 0;
    private int createDt             = 0;
    private String likeComplete = "";
    private String reportComplete = "";
    private String starActivityName = "";
    private int spaceId              = 0;
    private int boardType            = 0;
    private String boardTypeName = "";
    private String staffNickname = "";
    private int staffType            = 0;
    private int taskNum              = 0;
    private int taskType             = 0;
    private String processedDt = "";
    private String headlineYn = "";
    private int boardStaffType       = 0;

    /**
     * Android looks up this static field by name to rebuild Boards from a Parcel; newArray only
     * allocates, so its elements start as null.
     */
    public static final Creator<Board> CREATOR =
            new Creator<Board>() {
                public Board createFromParcel(Parcel in) {
                    return new Board(in);
                }

                public Board[] newArray(int size) {
                    return new Board[size];
                }
            };

    /**
     * No file descriptors or other special objects are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Kept because declaring the Parcel constructor removes the implicit default constructor.
     */
    public Board() {
    }

    /**
     * Each read takes the next value in sequence. For example, swapping the rankPercent and
     * viewCount reads here without also swapping them in writeToParcel would put each value into
     * the other's field.
     */
    public Board(Parcel in) {
        boardNum = in.readInt();
        userId = in.readString();
        photoPath = in.readString();
        nickname = in.readString();
        rankPercent = in.readInt();
        accmRankPercent = in.readInt();
        viewCount = in.readInt();
        heartCount = in.readInt();
        commentCount = in.readInt();
        reportCount = in.readInt();
        json = in.readString();
        elapsed = in.readInt();
        createDt = in.readInt();
        likeComplete = in.readString();
        reportComplete = in.readString();
        starActivityName = in.readString();
        spaceId = in.readInt();
        boardType = in.readInt();
        boardTypeName = in.readString();
        staffNickname = in.readString();
        staffType = in.readInt();
        taskNum = in.readInt();
        taskType = in.readInt();
        processedDt = in.readString();
        headlineYn = in.readString();
        boardStaffType = in.readInt();
    }

    /**
     * Checks only the String fields, because the ints cannot be null; any single null, such as a
     * readString that returned null, makes it false.
     */
    public boolean isValid() {
        return userId != null && photoPath != null && nickname != null && json != null && likeComplete != null && reportComplete != null && starActivityName != null && boardTypeName != null && staffNickname != null && processedDt != null && headlineYn != null;
    }

    /**
     * Must mirror the Parcel constructor one to one in order and type; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(boardNum);
        dest.writeString(userId);
        dest.writeString(photoPath);
        dest.writeString(nickname);
        dest.writeInt(rankPercent);
        dest.writeInt(accmRankPercent);
        dest.writeInt(viewCount);
        dest.writeInt(heartCount);
        dest.writeInt(commentCount);
        dest.writeInt(reportCount);
        dest.writeString(json);
        dest.writeInt(elapsed);
        dest.writeInt(createDt);
        dest.writeString(likeComplete);
        dest.writeString(reportComplete);
        dest.writeString(starActivityName);
        dest.writeInt(spaceId);
        dest.writeInt(boardType);
        dest.writeString(boardTypeName);
        dest.writeString(staffNickname);
        dest.writeInt(staffType);
        dest.writeInt(taskNum);
        dest.writeInt(taskType);
        dest.writeString(processedDt);
        dest.writeString(headlineYn);
        dest.writeInt(boardStaffType);
    }
}
