/*
 * Bound resolve callback for a CancellablePromise. It records the given value as a success and
 * cancels the promise's task.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;

public final class ResolveReference extends FunctionReference implements Function1 {
    public ResolveReference(Object obj) {
        super(1, obj, CancellablePromise.class, "resolve", "resolve$xplat_common_release(Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        CancellablePromise promise = (CancellablePromise)this.receiver;
        // Unlike reject, this notifies no unhandled-error listeners, and it accepts any value,
        // null included.
        promise.result.complete(new Result.Success(obj));
        promise.task.cancel(true);
        return Unit.INSTANCE;
    }
}
