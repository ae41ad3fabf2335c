/*
 * Holds one notice's id, subject, content, registration date and new flag as strings. CREATOR and
 * the Parcel constructor move these across a Parcel in one fixed field order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 공지사항
 */
@Data
public class NoticeInfo implements Parcelable {
	private String noticeId = "";			// 공지사항ID
	private String subject = "";			// 제목
	private String content = "";			// 컨텐츠
	private String createDt = "";			// 등록일
	private String newYn = "";				// 신규여부

	public NoticeInfo() { }

	/**
	 * Reads the five strings in the same order that writeToParcel writes them; readString can
	 * return null, which isValid then rejects.
	 */
	public NoticeInfo(Parcel in) {
		noticeId = in.readString();
		subject = in.readString();
		content = in.readString();
		createDt = in.readString();
		newYn = in.readString();
	}



	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(noticeId);
		dest.writeString(subject);
		dest.writeString(content);
		dest.writeString(createDt);
		dest.writeString(newYn);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<NoticeInfo> CREATOR = new Creator<NoticeInfo>() {
		@Override
		public NoticeInfo createFromParcel(Parcel in) {
			return new NoticeInfo(in);
		}

		@Override
		public NoticeInfo[] newArray(int size) {
			return new NoticeInfo[size];
		}
	};


	/**
	 * 필수 값들이 제대로 있는지 체크한다
	 */
	public boolean isValid() {
		// The default empty strings are non-null, so a freshly constructed notice passes this
		// check.
		return noticeId != null && subject != null && content != null && createDt != null && newYn != null;
	}
}
