/*
 * Carries the letter feed result, a list of boards and a list of best letters, between Android
 * components as a Parcel. writeToParcel writes the Response base part first, then boards, then
 * bestLetters. The Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor, so the two sides must change together. isValid tells callers whether both lists
 * arrived.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter @EqualsAndHashCode @ToString
public class GetLetterFeedResponse extends Response implements android.os.Parcelable {

    @Setter
    ArrayList<Board> boards = null;
    @Setter
    ArrayList<Letter> bestLetters = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    	super.writeToParcel(dest, flags);

        // A null list is written as a -1 length marker, so createTypedArrayList returns null on
        // the reading side and isValid stays false.
        dest.writeTypedList(boards);
        dest.writeTypedList(bestLetters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected GetLetterFeedResponse(Parcel in) {
        super(in);

        boards = in.createTypedArrayList(Board.CREATOR);
        bestLetters = in.createTypedArrayList(Letter.CREATOR);
    }

    public static final Creator<GetLetterFeedResponse> CREATOR = new Creator<GetLetterFeedResponse>() {
        @Override
        public GetLetterFeedResponse createFromParcel(Parcel in) {
            return new GetLetterFeedResponse(in);
        }

        @Override
        public GetLetterFeedResponse[] newArray(int size) {
            return new GetLetterFeedResponse[size];
        }
    };


    public boolean isValid() {
        return boards != null && bestLetters != null;
    }
}
