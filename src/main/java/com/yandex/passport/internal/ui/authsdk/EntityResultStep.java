/*
 * Final auth SDK state that holds a Uid and a boolean flag. Its execute returns null, so reaching
 * this step ends the presenter's chain of steps. Both values pass through a Parcel, written and
 * read in the same order.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.entities.Uid;

public class EntityResultStep extends AuthSdkState implements Parcelable {
    public static final Creator<EntityResultStep> CREATOR = new Creator<EntityResultStep>() {
        @Override
        public EntityResultStep createFromParcel(Parcel in) {
            return new EntityResultStep(in);
        }

        @Override
        public EntityResultStep[] newArray(int size) {
            return new EntityResultStep[size];
        }
    };

    public final Uid entity;
    public final boolean flag;

    public EntityResultStep(Uid entity) {
        super();
        this.entity = entity;
        // The one-argument form is the same as passing false.
        this.flag = false;
    }

    public EntityResultStep(Uid entity, boolean flag) {
        super();
        this.entity = entity;
        this.flag = flag;
    }

    @Override
    public AuthSdkState execute(@NonNull AuthSdkPresenter presenter) {
        // No follow-up step, so the presenter stops here.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(entity, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte((byte) (flag ? 1 : 0));
    }

    private EntityResultStep(Parcel in) {
        super(in);
        entity = in.readParcelable(Uid.class.getClassLoader());
        flag = in.readByte() != 0;
    }
}
