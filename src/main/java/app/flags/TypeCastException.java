/*
 * An evaluation error for a failed cast. Its message shows the variable as "<Variable type: ...,
 * value: ...>" followed by the expected type's label.
 */
package app.flags;

import app.json.EvaluationException;
import kotlin.jvm.internal.Intrinsics;

public class TypeCastException extends EvaluationException {
    public TypeCastException(Variable variable, VariableType expectedType) {
        super("Failed to cast variable: \"" + variable.asMapOrNull() + "\" to type: \"" + expectedType + '\"', null, 2);
        Intrinsics.checkNotNullParameter(variable, "variable");
        Intrinsics.checkNotNullParameter(expectedType, "expectedType");
    }

}
