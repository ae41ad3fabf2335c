/*
 * Carries a list of LetterMission records as a Parcelable, after the Response base fields. The
 * constructor reads in the same order that writeToParcel writes: Response fields first, then the
 * typed list.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, the generated equals and hashCode compare only letterMissions and
 * ignore the fields inherited from Response.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class GetLetterMissionResponse extends Response implements Parcelable {
    ArrayList<LetterMission> letterMissions = null;

    protected GetLetterMissionResponse(Parcel in) {
        super(in);
        // A list written as null comes back as null here, not as an empty list.
        letterMissions = in.createTypedArrayList(LetterMission.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(letterMissions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetLetterMissionResponse> CREATOR = new Creator<GetLetterMissionResponse>() {
        @Override
        public GetLetterMissionResponse createFromParcel(Parcel in) {
            return new GetLetterMissionResponse(in);
        }

        @Override
        public GetLetterMissionResponse[] newArray(int size) {
            return new GetLetterMissionResponse[size];
        }
    };

    /**
     * An empty list still counts as valid; only null fails.
     */
    public boolean isValid() {
        return letterMissions!=null;
    }
}
