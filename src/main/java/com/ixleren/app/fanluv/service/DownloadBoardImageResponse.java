/*
 * Parcelable reply carrying a board number, a heart count and a url after the base Response
 * fields. Writer and reader both use the order boardNum, heartCount, url, and reordering one side
 * would assign values to the wrong fields on read.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class DownloadBoardImageResponse extends Response implements Parcelable {
        int boardNum = 0;
        int heartCount = 0;
        String url = "";

        /**
         * The base fields must be consumed first because writeToParcel writes them first, and the
         * two ints are then read as boardNum followed by heartCount.
         */
        protected DownloadBoardImageResponse(Parcel in) {
                super(in);
                boardNum = in.readInt();
                heartCount = in.readInt();
                url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
                dest.writeInt(boardNum);
                dest.writeInt(heartCount);
                dest.writeString(url);
        }

        @Override
        public int describeContents() {
                return 0;
        }

        public static final Creator<DownloadBoardImageResponse> CREATOR = new Creator<DownloadBoardImageResponse>() {
                @Override
                public DownloadBoardImageResponse createFromParcel(Parcel in) {
                        return new DownloadBoardImageResponse(in);
                }

                @Override
                public DownloadBoardImageResponse[] newArray(int size) {
                        return new DownloadBoardImageResponse[size];
                }
        };

        /**
         * Only the url is checked, since the int fields always hold some value.
         */
        public boolean isValid(){
                return url != null;
        }
}
