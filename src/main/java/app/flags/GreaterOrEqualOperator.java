/*
 * Compares two variables and returns a boolean variable that is true when the left value is not
 * less than the right.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class GreaterOrEqualOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        // "a >= b" is evaluated as "not (a < b)"
        boolean result = !CoroutineUtils.matchesComparison(variable1, variable2, ComparisonResult.Less).asBoolean();
        return new BooleanValue(result);
    }
}
