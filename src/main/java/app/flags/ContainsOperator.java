/*
 * Implements a containment test with the container as the right operand. A string on the left with
 * an array on the right checks membership, and a string on the left with a map on the right checks
 * for the key. Any other pairing throws IncompatibleTypesException.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class ContainsOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        VariableType s = VariableType.String_;
        // Same check as "has", with the container on the right-hand side
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable2");
        VariableType type = variable2.type;
        VariableType arrayType = VariableType.Array;
        ArrayValue array = null;
        BooleanValue result;
        // Example: left "b" with right array ["a","b"] gives true, and left "c" with a map keyed a
        // and b gives false.
        if (type == arrayType && variable1.type == s) {
            if (type == arrayType) {
                array = (ArrayValue) variable2;
            }
            CoroutineUtils.checkNotNull(array, new TypeCastException(variable2, arrayType));
            boolean contains = array.values.contains(variable1.asString());
            result = new BooleanValue(contains);
        } else {
            if (type != VariableType.Map || variable1.type != s) {
                // The right operand's type is reported first, matching the argument order the has
                // operator uses.
                throw new IncompatibleTypesException(variable2.type, variable1.type);
            }
            boolean containsKey = CoroutineUtils.containsKey(variable2.asMap(), variable1.asString());
            result = new BooleanValue(containsKey);
        }
        return result;
    }
}
