/*
 * Parcelable launch parameters that SplashActivity fills from push-message extras and passes to
 * the next screen as "start_info". Lombok generates the getters, setters and no-argument
 * constructor.
 */
package com.ixleren.app.fanluv;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class StartInfo implements Parcelable {
    /**
     * Screen code read by SplashActivity: 2 opens notifications, 3 the feed, and the default 1 (or
     * any other value) the main space screen.
     */
    private int activity = 1;
    private int spaceType = 0;
    private int objectId = 0;
    /**
     * No initializer, so it defaults to 0 like the fields above.
     */
    private int messageType;

    /**
     * Fields are read in the same order writeToParcel writes them (activity, spaceType, objectId,
     * messageType). Swapping any two would mix up values without any error, since all four are
     * ints.
     */
    public StartInfo(Parcel in) {
        activity = in.readInt();
        spaceType = in.readInt();
        objectId = in.readInt();
        messageType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(activity);
        p.writeInt(spaceType);
        p.writeInt(objectId);
        p.writeInt(messageType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StartInfo> CREATOR = new Creator<StartInfo>() {
        @Override
        public StartInfo createFromParcel(Parcel in) {
            return new StartInfo(in);
        }

        @Override
        public StartInfo[] newArray(int size) {
            return new StartInfo[size];
        }
    };
}
