/*
 * Accepts a ConfirmationEvent and does nothing beyond rejecting null, for callers that must supply
 * a handler but ignore confirmations. invoke returns Unit so it fits a Kotlin function type.
 */
package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResultCallback extends Lambda<Unit> implements Function1<ConfirmationEvent, Unit> {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    public NoOpResultCallback() {
        super(1);
    }

    @Override
    public Unit invoke(ConfirmationEvent confirmationEvent) {
        accept(confirmationEvent);
        return Unit.INSTANCE;
    }

    public final void accept(ConfirmationEvent confirmationEvent) {
        Intrinsics.checkNotNullParameter(confirmationEvent, "$noName_0");
    }
}
