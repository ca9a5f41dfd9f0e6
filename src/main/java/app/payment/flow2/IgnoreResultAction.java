/*
 * Stateless function that accepts a RedirectUri, discards it and returns Unit;
 * SbpBindingCallbackHandler passes INSTANCE as the first argument of ListenerPollingHandler.
 */
package app.payment.flow2;

import app.json.RedirectUri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreResultAction extends Lambda implements Function1 {

    public static final IgnoreResultAction INSTANCE = new IgnoreResultAction();

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for a non-RedirectUri argument before the null check
        // runs.
        Intrinsics.checkNotNullParameter((RedirectUri) o, "$noName_0");
        return Unit.INSTANCE;
    }

    public IgnoreResultAction() {
        super(1);
    }
}
