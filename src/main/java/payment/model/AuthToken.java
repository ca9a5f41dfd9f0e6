/*
 * Parcelable wrapper around a single non-null token string; CREATOR, built in the static block,
 * rebuilds it from the one string that writeToParcel writes.
 */
package payment.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class AuthToken implements Parcelable {
    public final String token;
    public static final Parcelable.Creator<AuthToken> CREATOR;

    public AuthToken(String token) {
        super();
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    static {
        // Local class used only to build CREATOR; a null read from the parcel fails the
        // constructor's null check.
        final class AuthTokenCreator implements Parcelable.Creator<AuthToken> {
            public AuthToken createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AuthToken(parcel.readString());
            }

            public AuthToken[] newArray(int size) {
                return new AuthToken[size];
            }
        }

        CREATOR = new AuthTokenCreator();
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The only field written, matching the single readString in CREATOR.
        out.writeString(this.token);
    }
}
