/*
 * A two-argument function that casts both arguments to Variable and returns the logical AND of
 * their boolean values as a boxed Boolean.
 */
package app.flags;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanAnd extends Lambda implements Function2 {
    public static final BooleanAnd INSTANCE = new BooleanAnd();

    public BooleanAnd() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        Variable a = (Variable) first;
        Variable b = (Variable) second;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Both operands are converted before combining, so a non-boolean right side always fails
        boolean left = a.asBoolean();
        boolean right = b.asBoolean();
        return left && right;
    }
}
