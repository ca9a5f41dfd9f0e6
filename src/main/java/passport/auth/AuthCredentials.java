/*
 * Immutable pair of client ID and client secret strings, both checked non-null at construction,
 * with value equality, hashing and text form built from the two fields.
 */
package passport.auth;

import app.util.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCredentials {

    public final String clientID;

    public final String clientSecret;

    public AuthCredentials(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "clientID");
        Intrinsics.checkNotNullParameter(str2, "clientSecret");
        this.clientID = str;
        this.clientSecret = str2;
    }

    /**
     * Equal only to another AuthCredentials whose clientID and clientSecret both match, so two
     * instances built from the same strings compare equal.
     */
    public boolean equals(Object any) {
        if (this == any) {
            return true;
        }
        if (!(any instanceof AuthCredentials)) {
            return false;
        }
        AuthCredentials authCredentials = (AuthCredentials) any;
        if (!Intrinsics.areEqual(this.clientID, authCredentials.clientID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clientSecret, authCredentials.clientSecret)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes 31 × clientID hash + clientSecret hash, matching the fields equals compares;
        // int overflow simply wraps.
        return this.clientSecret.hashCode() + (this.clientID.hashCode() * 31);
    }

    public String toString() {
        return AppHelpers.appendAndBuild(AppHelpers.newStringBuilder("AuthCredentials(clientID=").append(this.clientID).append(", clientSecret="), this.clientSecret, ')');
    }
}
