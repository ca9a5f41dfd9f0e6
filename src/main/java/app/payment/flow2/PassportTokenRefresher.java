package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Action ExpiredTokenHandler runs on an expired token: drops the saved exchanged token and
 * resolves true when a token was dropped, so the request is retried once.
 */
public class PassportTokenRefresher implements Function0<Promise<Boolean>> {
    public final SavedCardSource source;

    public PassportTokenRefresher(SavedCardSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @Override
    public Promise<Boolean> invoke() {
        return this.source.isSaved();
    }
}
