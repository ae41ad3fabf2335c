/*
 * A parcelable response for a new-letter push that adds no fields of its own, so it carries only
 * the base Response state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SendPushNewLetterResponse extends Response implements Parcelable {
  public static final Parcelable.Creator<SendPushNewLetterResponse> CREATOR =
      new Parcelable.Creator<SendPushNewLetterResponse>() {

        @Override
        public SendPushNewLetterResponse createFromParcel(Parcel in) {
          return new SendPushNewLetterResponse(in);
        }

        @Override
        public SendPushNewLetterResponse[] newArray(int size) {
          return new SendPushNewLetterResponse[size];
        }
      };

  /**
   * Rebuilds only the base fields, matching writeToParcel, which writes nothing extra.
   */
  protected SendPushNewLetterResponse(Parcel in) {
    super(in);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * Always true because there is no payload beyond the base response to check.
   */
  public boolean isValid() {
    return true;
  }
}
