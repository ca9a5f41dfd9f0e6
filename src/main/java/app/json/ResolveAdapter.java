/*
 * Function reference bound to a Settler that forwards its argument to resolve, returning Unit.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResolveAdapter extends FunctionReferenceImpl implements Function1 {
    public ResolveAdapter(Object obj) {
        super(1, obj, Settler.class, "resolve", "resolve(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj$) {
        // There is no null check, so a null value is passed through to resolve.
        Object obj = (Object) obj$;
        ((Settler) this.receiver).resolve(obj);
        return Unit.INSTANCE;
    }
}
