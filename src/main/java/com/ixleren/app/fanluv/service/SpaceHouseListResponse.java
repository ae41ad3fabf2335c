/*
 * A parcelable response that holds a list of SpaceInfo houses after the base Response fields, and
 * isValid reports whether that list was set.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class SpaceHouseListResponse extends Response implements Parcelable {
  public static final Parcelable.Creator<SpaceHouseListResponse> CREATOR =
      new Parcelable.Creator<SpaceHouseListResponse>() {
        @Override
        public SpaceHouseListResponse createFromParcel(Parcel in) {
          return new SpaceHouseListResponse(in);
        }

        @Override
        public SpaceHouseListResponse[] newArray(int size) {
          return new SpaceHouseListResponse[size];
        }
      };

  ArrayList<SpaceInfo> houses = null;

  /**
   * Reads the base fields first and then the list, mirroring writeToParcel; a list written as null
   * comes back as null.
   */
  protected SpaceHouseListResponse(Parcel in) {
    super(in);
    this.houses = in.createTypedArrayList(SpaceInfo.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeTypedList(houses);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Only a missing list fails, so an empty list still counts as valid.
   */
  public boolean isValid() {
    return houses != null;
  }
}
