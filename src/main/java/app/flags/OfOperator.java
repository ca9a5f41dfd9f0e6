package app.flags;

/**
 * Only a string on the left with a map on the right passes. Every other type pair throws.
 */
public class OfOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        if (variable1.type == VariableType.String_ && variable2.type == VariableType.Map) {
            variable2.asMap();
            variable1.asString();
            throw null;
        }
        throw new IncompatibleTypesException(variable1.type, variable2.type);
    }
}
