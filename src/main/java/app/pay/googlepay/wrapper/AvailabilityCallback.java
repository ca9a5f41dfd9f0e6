/*
 * Adapts a Boolean consumer to Function1 by unboxing the argument and boxing it again before
 * forwarding it. A null argument therefore fails on unboxing with NullPointerException;
 * AvailabilityCheckPromise uses this class to pass its result to resolve.
 */
package app.pay.googlepay.wrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvailabilityCallback extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> $callback;

    public AvailabilityCallback(Function1<? super Boolean, Unit> function1) {
        super(1);
        this.$callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.$callback.invoke(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
