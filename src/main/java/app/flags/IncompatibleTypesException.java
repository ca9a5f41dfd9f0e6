/*
 * Evaluation error whose message names both mismatched variable types. The null checks run only
 * after the message is built.
 */
package app.flags;

import app.json.EvaluationException;

import kotlin.jvm.internal.Intrinsics;

public class IncompatibleTypesException extends EvaluationException {
    public IncompatibleTypesException(VariableType type1, VariableType type2) {
        super("Incompatible types " + type1 + " and " + type2, null, 2);
        Intrinsics.checkNotNullParameter(type1, "type1");
        Intrinsics.checkNotNullParameter(type2, "type2");
    }
}
