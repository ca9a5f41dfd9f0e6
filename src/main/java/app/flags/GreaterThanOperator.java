/*
 * Returns the variable matchesComparison produces for the Greater outcome, so that shared helper
 * alone decides strict greater-than and any type errors.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class GreaterThanOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        return CoroutineUtils.matchesComparison(variable1, variable2, ComparisonResult.Greater);
    }
}
