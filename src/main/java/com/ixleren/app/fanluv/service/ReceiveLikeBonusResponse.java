/*
 * Carries a like-bonus result, a UserLikeBonus and a UserHeart on top of the base Response fields,
 * and moves it across Android Parcels. The constructor and writeToParcel share one order: base
 * fields, then userLikeBonus, then userHeart.
 */
package com.ixleren.app.fanluv.service;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 좋아요 보너스 응답
 */
@EqualsAndHashCode(callSuper = false)
@ToString
@Data
public class ReceiveLikeBonusResponse extends Response implements Parcelable {
    UserLikeBonus userLikeBonus = null;
    UserHeart     userHeart     = null;

    /**
     * Must read in the order writeToParcel writes, or values shift into the wrong fields.
     */
    protected ReceiveLikeBonusResponse(final Parcel in) {
        super(in);
        this.userLikeBonus = in.readParcelable(UserLikeBonus.class.getClassLoader());
        this.userHeart = in.readParcelable(UserHeart.class.getClassLoader());
    }

    /**
     * Android locates this static field by name to rebuild instances.
     */
    public static final Creator<ReceiveLikeBonusResponse> CREATOR = new Creator<ReceiveLikeBonusResponse>() {
        @Override
        public ReceiveLikeBonusResponse createFromParcel(final Parcel in) {
            return new ReceiveLikeBonusResponse(in);
        }

        @Override
        public ReceiveLikeBonusResponse[] newArray(final int size) {
            return new ReceiveLikeBonusResponse[size];
        }
    };

    /**
     * True only when both userLikeBonus and userHeart are set.
     */
    public boolean isValid() {
        return userLikeBonus != null && userHeart != null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(userLikeBonus, flags);
        dest.writeParcelable(userHeart, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
