/*
 * Holds one notification: numeric ids for the notification, space, target object and comment, type
 * codes, nickname and image strings, a view flag, display text, elapsed seconds and three spare
 * strings. Instances cross a Parcel through CREATOR and the Parcel constructor, which must match
 * writeToParcel field by field.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 알림정보
 */
@Data
public class NotifyInfo implements Parcelable{
	private int num = 0;					// 알림유니크번호
	private int spaceId = 0;				// 스페이스ID
	private int spaceType = 0;				// 스페이스TYPE (SpaceType)
	private String starActivityName = "";	// 사용자 StarActivityName
	private String mainImage = "";			// 사용자 mainImage
	private String toNickname = "";			// 알림대표자 닉네임
	private String fromNickname = "";		// 알림발생자 닉네임
	private int notifyType = 0;				// 알림종류 (NotifyActionType)
	private String viewYn = "";				// 이미확인했는지
	private int objectId = 0;				// 대상객체 ID ( 알림타입 )
	private int commentNum = 0;				// 대상객체 댓글ID ( 알림타입 )
	private String content = "";			// 노출용 메시지
	private int elapsed = 0;				// 알림경과시간(초)
	private String value1 = "";				// 기타사용값
	private String value2 = "";				// 사용안함
	private String value3 = "";				// 사용안함


	public NotifyInfo() { }

	/**
	 * Ints and strings are interleaved, so each read must match the write at the same position; a
	 * swapped pair would read a string slot as an int.
	 */
	public NotifyInfo(Parcel in) {
		num = in.readInt();
		spaceId = in.readInt();
		spaceType = in.readInt();
		starActivityName = in.readString();
		mainImage = in.readString();
		toNickname = in.readString();
		fromNickname = in.readString();
		notifyType = in.readInt();
		viewYn = in.readString();
		objectId = in.readInt();
		commentNum = in.readInt();
		content = in.readString();
		elapsed = in.readInt();
		value1 = in.readString();
		value2 = in.readString();
		value3 = in.readString();
	}

	/**
	 * Writes sixteen values, ints and strings mixed, in the order that the Parcel constructor
	 * reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(num);
		dest.writeInt(spaceId);
		dest.writeInt(spaceType);
		dest.writeString(starActivityName);
		dest.writeString(mainImage);
		dest.writeString(toNickname);
		dest.writeString(fromNickname);
		dest.writeInt(notifyType);
		dest.writeString(viewYn);
		dest.writeInt(objectId);
		dest.writeInt(commentNum);
		dest.writeString(content);
		dest.writeInt(elapsed);
		dest.writeString(value1);
		dest.writeString(value2);
		dest.writeString(value3);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<NotifyInfo> CREATOR = new Creator<NotifyInfo>() {
		@Override
		public NotifyInfo createFromParcel(Parcel in) {
			return new NotifyInfo(in);
		}

		@Override
		public NotifyInfo[] newArray(int size) {
			return new NotifyInfo[size];
		}
	};



	/**
	 * 필수 값들이 제대로 있는지 체크한다
	 */
	public boolean isValid() {
		// Only string fields are checked because int fields cannot be null, so ids, types and
		// counts pass even when they are zero.
		return
			starActivityName != null && mainImage != null && toNickname != null && fromNickname != null
			&& viewYn != null
			&& content != null
			&& value1 != null && value2 != null && value3 != null;
	}
}
