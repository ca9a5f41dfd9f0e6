/*
 * Immutable parcelable value holding three nullable strings, with field-by-field equality, hashing
 * and a readable toString. In the parcel the strings are laid out as psuid, tsid, appid, and the
 * creator reads them back in that same order. This order also matches the constructor parameters,
 * though not the field declarations.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.AppHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements Parcelable {
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads follow the write order, psuid then tsid then appid, and feed the
            // constructor positionally; reordering either side swaps fields on restore.
            return new AppInfo(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance with all three fields null; it equals any other AppInfo whose three fields
     * are null.
     */
    public static final AppInfo EMPTY = new AppInfo(null, null, null);
    public final String appid;
    public final String psuid;
    public final String tsid;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public AppInfo(String psuid, String tsid, String appid) {
        this.psuid = psuid;
        this.tsid = tsid;
        this.appid = appid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) other;
        if (!Intrinsics.areEqual(this.psuid, appInfo.psuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tsid, appInfo.tsid)) {
            return false;
        }
        return Intrinsics.areEqual(this.appid, appInfo.appid);
    }

    @Override
    public int hashCode() {
        String psuid = this.psuid;
        int appidHash = 0;
        // The fields fold as 31*(31*h(psuid)+h(tsid))+h(appid), with null counting as 0. An
        // all-null AppInfo such as EMPTY therefore hashes to 0.
        int hashCode = (psuid == null ? 0 : psuid.hashCode()) * 31;
        String tsid = this.tsid;
        int hashCode2 = (hashCode + (tsid == null ? 0 : tsid.hashCode())) * 31;
        String appid = this.appid;
        if (appid != null) {
            appidHash = appid.hashCode();
        }
        return hashCode2 + appidHash;
    }

    @Override
    public String toString() {
        StringBuilder newBuilder = AppHelpers.newBuilder("AppInfo(psuid=");
        newBuilder.append(this.psuid);
        newBuilder.append(", tsid=");
        newBuilder.append(this.tsid);
        newBuilder.append(", appid=");
        newBuilder.append(this.appid);
        newBuilder.append(')');
        return newBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // This write order must match createFromParcel's read order; changing one without the
        // other silently swaps values.
        parcel.writeString(this.psuid);
        parcel.writeString(this.tsid);
        parcel.writeString(this.appid);
    }
}
