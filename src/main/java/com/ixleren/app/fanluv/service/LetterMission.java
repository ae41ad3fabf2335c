/*
 * Holds a mission id, three counts and the string completeYn, and passes them between Android
 * components as a Parcelable. Lombok adds setters, equals, hashCode and toString; the getters are
 * hand-written. Values reach the object either through the setters or through the Parcel
 * constructor, which mirrors writeToParcel.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@Setter
@ToString
@SuppressWarnings({ "WeakerAccess", "unused" })
public class LetterMission implements Parcelable {

    // All numeric fields start at zero and completeYn at "", so a default-constructed instance
    // counts as valid.
    private int missionId = 0;
    private int letterCount = 0;
    private int missionLetterCount = 0;
    private int missionLikeCount = 0;
    private String completeYn = "";

    public static final Creator<LetterMission> CREATOR = new Creator<LetterMission>() {
        @Override
        public LetterMission createFromParcel(Parcel in) {
            return new LetterMission(in);
        }

        @Override
        public LetterMission[] newArray(int size) {
            return new LetterMission[size];
        }
    };

    public LetterMission() {
    }

    // Reads four ints and then one string, matching writeToParcel; inserting a field needs the
    // same change in both places.
    public LetterMission(Parcel in) {
        missionId = in.readInt();
        letterCount = in.readInt();
        missionLetterCount = in.readInt();
        missionLikeCount = in.readInt();
        completeYn = in.readString();
    }

    public int getMissionId() {
        return missionId;
    }

    public int getLetterCount() {
        return letterCount;
    }

    public int getMissionLetterCount() {
        return missionLetterCount;
    }

    public int getMissionLikeCount() {
        return missionLikeCount;
    }

    public String getCompleteYn() {
        return completeYn;
    }

    // Only a null completeYn makes this false; an empty string still passes.
    public boolean isValid() {
        return completeYn != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Write order missionId, letterCount, missionLetterCount, missionLikeCount, completeYn is the
    // contract the Parcel constructor reads back.
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(missionId);
        p.writeInt(letterCount);
        p.writeInt(missionLetterCount);
        p.writeInt(missionLikeCount);
        p.writeString(completeYn);
    }
}
