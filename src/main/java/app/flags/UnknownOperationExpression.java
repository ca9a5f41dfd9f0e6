/*
 * Placeholder expression for an unrecognised operation. Evaluating it builds a Result2 with no
 * value and an UnknownOperationException, and getOrThrow surfaces that error.
 */
package app.flags;

import app.json.Result2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class UnknownOperationExpression implements Evaluable {
    public final String operation;

    public UnknownOperationExpression(String operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        this.operation = operation;
    }

    @Override
    public Variable evaluate(Map<String, Variable> variables) {
        return (Variable) new Result2<>(null, new UnknownOperationException(this.operation)).getOrThrow();
    }
}
