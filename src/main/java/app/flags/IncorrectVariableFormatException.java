/*
 * Evaluation error whose message quotes variable.asMapOrNull(). The variable is dereferenced for
 * the message before its null check runs.
 */
package app.flags;

import app.json.EvaluationException;

import kotlin.jvm.internal.Intrinsics;

public class IncorrectVariableFormatException extends EvaluationException {
    public IncorrectVariableFormatException(Variable variable) {
        super("Incorrect format for Variable: \"" + variable.asMapOrNull() + "\"", null, 2);
        Intrinsics.checkNotNullParameter(variable, "variable");
    }
}
