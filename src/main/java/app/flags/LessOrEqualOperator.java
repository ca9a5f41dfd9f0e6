/*
 * Computes a <= b as the negation of compare(a, b, Greater), wrapped in a new BooleanValue.
 * compare must return a boolean Variable, or asBoolean throws.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public class LessOrEqualOperator implements BinaryOperation {
    public Variable apply(Variable variable1, Variable variable2) {
        Intrinsics.checkNotNullParameter(variable1, "variable1");
        Intrinsics.checkNotNullParameter(variable2, "variable2");
        return new BooleanValue(!CoroutineUtils.compare(variable1,
                variable2,
                ComparisonResult.Greater).asBoolean());
    }
}
