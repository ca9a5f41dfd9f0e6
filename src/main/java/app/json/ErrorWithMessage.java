/*
 * Error type that requires a non-null message and has no cause.
 */
package app.json;

import kotlin.jvm.internal.Intrinsics;

public class ErrorWithMessage extends EvaluationException {
    public ErrorWithMessage(String str) {
        super(str, null);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
