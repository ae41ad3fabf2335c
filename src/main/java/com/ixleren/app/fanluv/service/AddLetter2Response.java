/*
 * Holds three lists, bestLetters and fanLetters of Letter and luvLetters of LuvLetter, on top of
 * the state kept by Response, and carries them across an Android Parcel. The parcel constructor
 * and writeToParcel must agree on one order: superclass data first, then bestLetters, fanLetters
 * and luvLetters. equals, hashCode and toString look only at these three lists. isValid lets a
 * caller check that all three arrived before using them.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AddLetter2Response extends Response implements Parcelable {
    /**
     * Each list starts null and stays null until a setter or the parcel constructor fills it, and
     * isValid rejects the object while any of them is null.
     */
    ArrayList<Letter> bestLetters = null;
    ArrayList<Letter> fanLetters = null;
    ArrayList<LuvLetter> luvLetters = null;

    /**
     * Reads in exactly the order writeToParcel writes; swapping two lines would give a CREATOR
     * bytes meant for another list. A list written as null comes back null from
     * createTypedArrayList, so a round trip keeps null and empty lists apart.
     */
    protected AddLetter2Response(Parcel in) {
        super(in);
        bestLetters = in.createTypedArrayList(Letter.CREATOR);
        fanLetters = in.createTypedArrayList(Letter.CREATOR);
        luvLetters = in.createTypedArrayList(LuvLetter.CREATOR);
    }

    /**
     * Parcelable types need this static field, which the platform uses to rebuild single instances
     * and arrays of them from a Parcel.
     */
    public static final Creator<AddLetter2Response> CREATOR = new Creator<AddLetter2Response>() {
        @Override
        public AddLetter2Response createFromParcel(Parcel in) {
            return new AddLetter2Response(in);
        }

        @Override
        public AddLetter2Response[] newArray(int size) {
            return new AddLetter2Response[size];
        }
    };

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof AddLetter2Response;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AddLetter2Response)) return false;
        final AddLetter2Response other = (AddLetter2Response) o;
        // Calling the other object's canEqual keeps equals symmetric if a subclass overrides
        // canEqual to narrow equality; state inherited from Response is not compared here.
        if (!other.canEqual((Object) this)) return false;
        final Object this$bestLetters = this.getBestLetters();
        final Object other$bestLetters = other.getBestLetters();
        if (this$bestLetters == null ? other$bestLetters != null : !this$bestLetters.equals(other$bestLetters))
            return false;
        final Object this$fanLetters = this.getFanLetters();
        final Object other$fanLetters = other.getFanLetters();
        if (this$fanLetters == null ? other$fanLetters != null : !this$fanLetters.equals(other$fanLetters))
            return false;
        final Object this$luvLetters = this.getLuvLetters();
        final Object other$luvLetters = other.getLuvLetters();
        if (this$luvLetters == null ? other$luvLetters != null : !this$luvLetters.equals(other$luvLetters))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each list in turn, multiplies by 59 and adds the list's hash, or 43
        // for null. With all three null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642.
        final int PRIME = 59;
        int result = 1;
        final Object $bestLetters = this.getBestLetters();
        result = result * PRIME + ($bestLetters == null ? 43 : $bestLetters.hashCode());
        final Object $fanLetters = this.getFanLetters();
        result = result * PRIME + ($fanLetters == null ? 43 : $fanLetters.hashCode());
        final Object $luvLetters = this.getLuvLetters();
        result = result * PRIME + ($luvLetters == null ? 43 : $luvLetters.hashCode());
        return result;
    }

    public void setBestLetters(ArrayList<Letter> bestLetters) {
        this.bestLetters = bestLetters;
    }

    public void setFanLetters(ArrayList<Letter> fanLetters) {
        this.fanLetters = fanLetters;
    }

    public void setLuvLetters(ArrayList<LuvLetter> luvLetters) {
        this.luvLetters = luvLetters;
    }

    @Override
    public String toString() {
        return "AddLetter2Response(bestLetters=" + this.getBestLetters() + ", fanLetters=" + this.getFanLetters() + ", luvLetters=" + this.getLuvLetters() + ")";
    }

    public ArrayList<Letter> getBestLetters() {
        return this.bestLetters;
    }

    public ArrayList<Letter> getFanLetters() {
        return this.fanLetters;
    }

    public ArrayList<LuvLetter> getLuvLetters() {
        return this.luvLetters;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its part first, which matches the super(in) call at the start of
        // the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(bestLetters);
        dest.writeTypedList(fanLetters);
        dest.writeTypedList(luvLetters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * True only when all three lists are non-null; empty lists still count as valid.
     */
    public boolean isValid() {
        boolean isOk = false;
        if(bestLetters != null && fanLetters != null && luvLetters != null) {
            isOk = true;
        }

        return isOk;
    }
}
