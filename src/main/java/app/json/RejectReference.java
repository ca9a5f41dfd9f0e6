/*
 * Bound reference to reject on a CancellablePromise, passed to an executor as its reject callback.
 * Invoking it with an EvaluationException rejects that promise.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class RejectReference extends FunctionReference implements Function1 {
    public RejectReference(Object obj) {
        super(1, obj, CancellablePromise.class, "reject", "reject$xplat_common_release(Lcom/yandex/xplat/common/YSError;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        EvaluationException p0 = (EvaluationException)obj;
        // A null error is refused here before it can reach reject.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((CancellablePromise)this.receiver).reject(p0);
        return Unit.INSTANCE;
    }
}
