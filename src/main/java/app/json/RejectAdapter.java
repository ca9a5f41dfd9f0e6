/*
 * Function reference that forwards its argument to reject on a bound Settler. The cast in invoke
 * throws ClassCastException for anything that is not an EvaluationException, and the null check
 * rejects null, so only real errors reach the settler.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RejectAdapter extends FunctionReferenceImpl implements Function1 {
    public RejectAdapter(Object obj) {
        // The receiver passed here is the settler that invoke forwards to.
        super(1, obj, Settler.class, "reject", "reject(Lcom/yandex/xplat/common/YSError;)V", 0);
    }

    @Override
    public Object invoke(Object evaluationException$) {
        EvaluationException evaluationException = (EvaluationException) evaluationException$;
        EvaluationException evaluationException2 = evaluationException;
        Intrinsics.checkNotNullParameter(evaluationException2, "p0");
        ((Settler) this.receiver).reject(evaluationException2);
        return Unit.INSTANCE;
    }
}
