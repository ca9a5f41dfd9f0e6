/*
 * Evaluation error for an unrecognised operation name, which the message shows inside single
 * quotes.
 */
package app.flags;

import app.json.EvaluationException;

import kotlin.jvm.internal.Intrinsics;

public class UnknownOperationException extends EvaluationException {
    public UnknownOperationException(String operation) {
        super("Unknown operation '" + operation + "'", null, 2);
        Intrinsics.checkNotNullParameter(operation, "operation");
    }
}
