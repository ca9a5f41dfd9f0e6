/*
 * Ignores its event and reports "success" to the RequestRetryTracker it was built with, returning
 * Unit so it fits a Kotlin one-argument function type.
 */
package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RequestRetryTracker listener;

    public SuccessCallback(RequestRetryTracker listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Unit invoke(Object event) {
        onEvent(event);
        return Unit.INSTANCE;
    }

    public final void onEvent(Object event) {
        this.listener.report("success");
    }
}
