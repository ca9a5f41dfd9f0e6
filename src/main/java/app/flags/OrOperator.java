/*
 * Combines two variables as booleans through combineBooleans with the shared or-function, so that
 * helper handles type checks and conversion.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class OrOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        return CoroutineUtils.combineBooleans(variable1, variable2, BooleanOrFunction.INSTANCE);
    }
}
