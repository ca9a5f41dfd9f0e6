/*
 * Function reference bound to a Settler that forwards its argument to reject. The cast rejects any
 * argument that is not an EvaluationException, and the null check stops null from reaching the
 * settler.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RejectCallback extends FunctionReferenceImpl implements Function1 {
    public RejectCallback(Object obj) {
        // The settler whose reject is called is the receiver given to the constructor.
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
