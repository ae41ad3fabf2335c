/*
 * Adds a status and space, board, task type and drop-period integers to the Response base.
 * writeToParcel writes the base part first and then these five ints, and the Parcel constructor
 * reads them back in the same order.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class TaskBoard2Response extends Response implements Parcelable {
    int status = 0;
    int spaceId = 0;
    int boardNum = 0;
    int taskType = 0;
    int dropPeriodType = 0;

    /**
     * Always reports valid, because no field is checked.
     */
    public boolean isValid(){
        return true;
    }

    /**
     * The base fields must be read first because writeToParcel writes them first; after that come
     * the five ints in matching order.
     */
    protected TaskBoard2Response(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.spaceId = in.readInt();
        this.boardNum = in.readInt();
        this.taskType = in.readInt();
        this.dropPeriodType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.spaceId);
        dest.writeInt(this.boardNum);
        dest.writeInt(this.taskType);
        dest.writeInt(this.dropPeriodType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances, since the constructor is protected.
     */
    public static final Creator<TaskBoard2Response> CREATOR = new Creator<TaskBoard2Response>() {
        @Override
        public TaskBoard2Response createFromParcel(Parcel in) {
            return new TaskBoard2Response(in);
        }

        @Override
        public TaskBoard2Response[] newArray(int size) {
            return new TaskBoard2Response[size];
        }
    };

}
