/*
 * Describes one space, either a membership room or a house, with its ranking, heart and member
 * counts, and parcels its twelve fields in a fixed sequence. A Parcel carries no field names, so
 * the Parcel constructor and writeToParcel must keep the same field order and types. Lombok
 * supplies the accessors that other classes read, such as getSpaceType and getStarActivityName.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SpaceInfo implements Parcelable {
  public static final Parcelable.Creator<SpaceInfo> CREATOR =
      new Parcelable.Creator<SpaceInfo>() {

        @Override
        public SpaceInfo createFromParcel(Parcel in) {
          return new SpaceInfo(in);
        }

        @Override
        public SpaceInfo[] newArray(int size) {
          return new SpaceInfo[size];
        }
      };

  private int spaceId = 0; // 하우스아이디
  private int spaceType = 0; // 1: 멤버쉽 룸, 2: 하우스
  private String isMember = ""; // 하우스 멤버여부 Y/N
  private String starActivityName = ""; // 하우스 스타명 하우스/멤버쉽그룹명 룸
  private int heartCount = 0; // 하트수
  private int rank = 0; // 현재순위
  private int prevRank = 0; // 전일순위
  private String onoffYn = ""; // Y: 팬룸 ON, N: 팬룸 OFF
  private int memberCount = 0; // 멤버 수
  private String mainImage = ""; // 하우스 메인 URL
  private int needHeart = 0; // 오픈조건 하트수
  private int spaceStatus = 0; // 1: 입점오픈, 2: 입점종료, 3: 시연/공개대기

  public SpaceInfo() {}

  /**
   * Reads fields in exactly the order writeToParcel writes them, so a new field must be inserted
   * at the same position in both methods.
   */
  public SpaceInfo(Parcel in) {
    this.spaceId = in.readInt();
    this.spaceType = in.readInt();
    this.isMember = in.readString();
    this.starActivityName = in.readString();
    this.heartCount = in.readInt();
    this.rank = in.readInt();
    this.prevRank = in.readInt();
    this.onoffYn = in.readString();
    this.memberCount = in.readInt();
    this.mainImage = in.readString();
    this.needHeart = in.readInt();
    this.spaceStatus = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.spaceId);
    dest.writeInt(this.spaceType);
    dest.writeString(this.isMember);
    dest.writeString(this.starActivityName);
    dest.writeInt(this.heartCount);
    dest.writeInt(this.rank);
    dest.writeInt(this.prevRank);
    dest.writeString(this.onoffYn);
    dest.writeInt(this.memberCount);
    dest.writeString(this.mainImage);
    dest.writeInt(this.needHeart);
    dest.writeInt(this.spaceStatus);
  }

  /**
   * The int fields always hold a value, so only the four strings are checked; a null can arrive
   * through a setter or a parcelled null, while an empty string passes.
   */
  public boolean isValid() {
    return isMember != null
        && starActivityName != null
        && onoffYn != null
        && mainImage != null;
  }
}
