/*
 * Success branch of onFinally. It runs the finally action, then resolves again with the same
 * value.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinallyOnResolved extends Lambda<Promise> implements Function1<Object, Promise> {
    public final Function0<Unit> $onFinally;

    public FinallyOnResolved(Function0<Unit> function0) {
        super(1);
        this.$onFinally = function0;
    }

    @Override
    public final Promise invoke(Object obj) {
        this.$onFinally.invoke();
        // Re-wrapping the value lets chainOn flatten it, so the outcome is left unchanged.
        return Flows.resolvedPromise(obj);
    }
}
