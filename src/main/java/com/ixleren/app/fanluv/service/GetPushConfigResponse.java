/*
 * Carries one PushConfig on top of the shared Response state and moves it through Android Parcels.
 * The Parcel constructor reads the superclass part and then the nested Parcelable, exactly the
 * order writeToParcel writes them. Equality, hashing and isValid depend only on pushConfig, not on
 * Response's state.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPushConfigResponse extends Response implements Parcelable {
    /**
     * Null until unparcelled or set, so isValid is false before then.
     */
    PushConfig pushConfig = null;

    protected GetPushConfigResponse(Parcel in) {
        super(in);
        // PushConfig's class loader lets the Parcel resolve that class when unmarshalling. A null
        // written earlier comes back as null.
        pushConfig = in.readParcelable(PushConfig.class.getClassLoader());
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof GetPushConfigResponse;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof GetPushConfigResponse)) return false;
        final GetPushConfigResponse other = (GetPushConfigResponse) o;
        // Using the other side's canEqual keeps equality symmetric when a subclass narrows it.
        if (!other.canEqual((Object) this)) return false;
        final Object this$pushConfig = this.getPushConfig();
        final Object other$pushConfig = other.getPushConfig();
        if (this$pushConfig == null ? other$pushConfig != null : !this$pushConfig.equals(other$pushConfig))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pushConfig = this.getPushConfig();
        // A null config adds 43, giving 102; otherwise the hash is 59 plus PushConfig's own hash.
        result = result * PRIME + ($pushConfig == null ? 43 : $pushConfig.hashCode());
        return result;
    }

    public void setPushConfig(PushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public String toString() {
        return "GetPushConfigResponse(pushConfig=" + this.getPushConfig() + ")";
    }

    public PushConfig getPushConfig() {
        return this.pushConfig;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the class name ahead of the data for readParcelable to use. It
        // has to follow the superclass write.
        dest.writeParcelable(pushConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetPushConfigResponse> CREATOR = new Creator<GetPushConfigResponse>() {
        @Override
        public GetPushConfigResponse createFromParcel(Parcel in) {
            return new GetPushConfigResponse(in);
        }

        @Override
        public GetPushConfigResponse[] newArray(int size) {
            return new GetPushConfigResponse[size];
        }
    };
    /**
     * The response counts as valid only once a config is present.
     */
    public boolean isValid() {
        if (pushConfig == null) {
            return false;
        } else {
            return true;
        }
    }
}
