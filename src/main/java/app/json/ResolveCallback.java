/*
 * Function reference that forwards its argument to resolve on a bound Settler, with Unit as the
 * result.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResolveCallback extends FunctionReferenceImpl implements Function1 {
    public ResolveCallback(Object obj) {
        super(1, obj, Settler.class, "resolve", "resolve(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj$) {
        // Nothing checks the value, so null reaches the settler unchanged.
        Object obj = (Object) obj$;
        ((Settler) this.receiver).resolve(obj);
        return Unit.INSTANCE;
    }
}
