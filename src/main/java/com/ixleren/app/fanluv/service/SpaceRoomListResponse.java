/*
 * A parcelable response that carries two SpaceInfo lists, onrooms and offrooms, after the base
 * Response fields.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SpaceRoomListResponse extends Response implements Parcelable {
  public static final Parcelable.Creator<SpaceRoomListResponse> CREATOR =
      new Parcelable.Creator<SpaceRoomListResponse>() {
        @Override
        public SpaceRoomListResponse createFromParcel(Parcel in) {
          return new SpaceRoomListResponse(in);
        }

        @Override
        public SpaceRoomListResponse[] newArray(int size) {
          return new SpaceRoomListResponse[size];
        }
      };

  ArrayList<SpaceInfo> onrooms = null;
  ArrayList<SpaceInfo> offrooms = null;

  /**
   * Reads the base fields, then onrooms, then offrooms; both lists hold the same type, so swapping
   * their order here or in writeToParcel would exchange them without any error.
   */
  protected SpaceRoomListResponse(Parcel in) {
    super(in);
    this.onrooms = in.createTypedArrayList(SpaceInfo.CREATOR);
    this.offrooms = in.createTypedArrayList(SpaceInfo.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(onrooms);
    dest.writeTypedList(offrooms);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Both lists must be present, though either may be empty, so a user with no rooms still gets a
   * valid response.
   */
  public boolean isValid() {
    return onrooms != null && offrooms != null;
  }
}
