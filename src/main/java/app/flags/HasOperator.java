/*
 * Tests whether the left operand contains the right one. An array on the left with a string on the
 * right checks membership, and a map on the left with a string on the right checks for the key.
 * Every other pairing throws IncompatibleTypesException, left type first.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class HasOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        VariableType s = VariableType.String_;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        VariableType type = variable1.type;
        VariableType arrayType = VariableType.Array;
        ArrayValue array = null;
        if (type == arrayType && variable2.type == s) {
            if (type == arrayType) {
                array = (ArrayValue) variable1;
            }
            CoroutineUtils.checkNotNull(array, new TypeCastException(variable1, arrayType));
            // Example: array ["x","y"] has "y" gives true, and a map keyed x has "z" gives false.
            boolean contains = array.values.contains(variable2.asString());
            return new BooleanValue(contains);
        }
        if (type != VariableType.Map || variable2.type != s) {
            throw new IncompatibleTypesException(variable1.type, variable2.type);
        }
        boolean containsKey = CoroutineUtils.containsKey(variable1.asMap(), variable2.asString());
        return new BooleanValue(containsKey);
    }
}
