/*
 * A stateless two-argument function, shared through its single instance, that reads both arguments
 * as booleans and returns their logical or as a boxed Boolean.
 */
package app.flags;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BooleanOrFunction extends Lambda implements Function2 {
    public static final BooleanOrFunction INSTANCE = new BooleanOrFunction();

    public BooleanOrFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Variable a = (Variable) obj;
        Variable b = (Variable) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(a, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "b");
        // Both conversions run before the or, so anything asBoolean throws for b is raised even
        // when a is already true.
        boolean aTrue = a.asBoolean();
        boolean bTrue = b.asBoolean();
        return aTrue || bTrue;
    }
}
