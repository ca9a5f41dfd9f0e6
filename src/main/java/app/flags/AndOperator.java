/*
 * Implements the "&&" binary operation by passing both operands and the shared BooleanAnd function
 * to CoroutineUtils.combine, which produces the resulting Variable.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public class AndOperator implements BinaryOperation {
    public Variable apply(Variable variable1, Variable variable2) {
        Intrinsics.checkNotNullParameter(variable1, "variable1");
        Intrinsics.checkNotNullParameter(variable2, "variable2");
        return CoroutineUtils.combine(variable1, variable2, BooleanAnd.INSTANCE);
    }
}
