/*
 * Binary equality on two Variables that must share a type, returning a BooleanValue.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public class EqualsOperation implements BinaryOperation {
    @Override
    public Variable apply(Variable variable, Variable other) {
        boolean z;
        Intrinsics.checkNotNullParameter(variable, "variable1");
        Intrinsics.checkNotNullParameter(other, "variable2");
        VariableType type = variable.type;
        // Mismatched types fail fast rather than being converted. For example, an Int compared
        // with a Double throws IncompatibleTypesException.
        if (type != other.type) {
            throw new IncompatibleTypesException(variable.type, other.type);
        }
        VariableType variableType = VariableType.Boolean;
        if (type == variableType) {
            if (variable.asBoolean() == other.asBoolean()) {
                z = true;
            } else {
                z = false;
            }
            return new BooleanValue(z);
        } else if (type == VariableType.Double) {
            if (variable.asDouble() == other.asDouble()) {
                z = true;
            } else {
                z = false;
            }
            return new BooleanValue(z);
        } else if (type == VariableType.Int) {
            if (variable.asInt() == other.asInt()) {
                z = true;
            } else {
                z = false;
            }
            return new BooleanValue(z);
        } else if (type == VariableType.Version) {
            // Version values are not compared as text; compareVersions is asked whether the result
            // is Eq.
            return CoroutineUtils.compareVersions(variable, other, ComparisonResult.Eq);
        } else {
            // Every remaining type, strings included, is compared through asString with
            // Intrinsics.areEqual, which treats two nulls as equal.
            return new BooleanValue(Intrinsics.areEqual(variable.asString(), other.asString()));
        }
    }
}
