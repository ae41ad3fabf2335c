/*
 * Carries the letter number returned by a letter delete, on top of the shared Response state, and
 * moves it across a Parcel. writeToParcel writes the Response part and then letterNum. The Parcel
 * constructor, reached through CREATOR, reads them back in that order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 편지 삭제 응답 정보.
 */
@Data
public class DeleteLetterResponse extends Response implements Parcelable {
    /**
     * 편지 번호.
     */
    int letterNum = 0;


    /**
     * super(in) must read the Response part before letterNum so the read order matches
     * writeToParcel.
     */
    protected DeleteLetterResponse(Parcel in) {
        super(in);
        this.letterNum = in.readInt();
    }

    protected boolean canEqual(Object other) {
        return other instanceof DeleteLetterResponse;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DeleteLetterResponse)) return false;
        DeleteLetterResponse other = (DeleteLetterResponse) o;
        if (!other.canEqual((Object) this)) return false;
        // Only letterNum decides equality, and inherited Response values are ignored.
        if (this.getLetterNum() != other.getLetterNum()) return false;
        return true;
    }

    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // For example, letterNum 12 gives 1*59+12 = 71.
        result = result * PRIME + this.getLetterNum();
        return result;
    }

    public String toString() {
        return "DeleteLetterResponse(letterNum=" + this.getLetterNum() + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The Response part is written before letterNum, matching the constructor's read order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.letterNum);
    }

    /**
     * Returns true for any letterNum, including 0.
     */
    public boolean isValid() {
        return true;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name. createFromParcel delegates to the protected
     * constructor, and newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<DeleteLetterResponse> CREATOR = new Parcelable.Creator<DeleteLetterResponse>() {
        @Override
        public DeleteLetterResponse createFromParcel(Parcel source) {
            return new DeleteLetterResponse(source);
        }

        @Override
        public DeleteLetterResponse[] newArray(int size) {
            return new DeleteLetterResponse[size];
        }
    };
}
