/*
 * Computes a < b by passing both operands and ComparisonResult.Less to CoroutineUtils.compare, and
 * returns the resulting Variable unchanged.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public class LessThanOperator implements BinaryOperation {
    public Variable apply(Variable variable1, Variable variable2) {
        Intrinsics.checkNotNullParameter(variable1, "variable1");
        Intrinsics.checkNotNullParameter(variable2, "variable2");
        return CoroutineUtils.compare(variable1, variable2, ComparisonResult.Less);
    }
}
