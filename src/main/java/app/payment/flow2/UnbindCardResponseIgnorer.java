/*
 * Stateless mapper that accepts an UnbindCardResponse and returns Unit, so
 * CardBindingClient.fetchToken yields a Promise without the response body.
 */
package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnbindCardResponseIgnorer extends Lambda implements Function1 {

    public static final UnbindCardResponseIgnorer INSTANCE = new UnbindCardResponseIgnorer();

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for any other argument type before the null check
        // runs.
        Intrinsics.checkNotNullParameter((UnbindCardResponse) o, "$noName_0");
        return Unit.INSTANCE;
    }

    public UnbindCardResponseIgnorer() {
        super(1);
    }
}
