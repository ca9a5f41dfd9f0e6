/*
 * invoke hands back source.getCredentials() on each call; no credentials are cached here.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies AuthorizedRequestInterceptor with the payer's OAuth credentials from the token source.
 */
public class AuthTokenProvider implements Function0<Promise<OAuthCredentials>> {
    public final SavedCardSource source;

    public AuthTokenProvider(SavedCardSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public Promise<OAuthCredentials> invoke() {
        return this.source.getCredentials();
    }
}
