/*
 * Immutable pair of an OAuth token and a user id, as supplied by SavedCardSource.getCredentials;
 * both must be non-null.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class OAuthCredentials {
    public final String oauthToken;
    public final String uid;

    public OAuthCredentials(String oauthToken, String uid) {
        Intrinsics.checkNotNullParameter(oauthToken, "oauthToken");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.oauthToken = oauthToken;
        this.uid = uid;
    }
}
