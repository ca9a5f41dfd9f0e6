/*
 * Maps the token returned by an exchange to new credentials. It stores the token in the owning
 * PassportTokenManager's token field, which isSaved later reads. It then returns OAuthCredentials
 * pairing that token with the uid from the credentials it was created with.
 */
package app.sdk.reflect;

import app.payment.flow2.OAuthCredentials;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TokenSaver extends Lambda implements Function1 {
    public final PassportTokenManager owner;
    public final OAuthCredentials payerInfo;

    public TokenSaver(PassportTokenManager owner, OAuthCredentials oAuthCredentials) {
        super(1);
        this.owner = owner;
        this.payerInfo = oAuthCredentials;
    }

    @Override 
    public Object invoke(Object obj) {
        return invoke((String) obj);
    }

    public final OAuthCredentials invoke(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        this.owner.token = newToken;
        return new OAuthCredentials(newToken, this.payerInfo.uid);
    }
}
