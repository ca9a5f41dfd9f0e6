/*
 * Abstract base for client-side errors built on EvaluationException. Its nested IoFailureException
 * needs a non-null message and a non-null IOException reason when constructed.
 */
package app.json;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseClientException extends EvaluationException {
    public BaseClientException(String message, Throwable th, int flags) {
        super(message, null);
    }

    public static final class IoFailureException extends BaseClientException {
        public IoFailureException(String message, IOException reason) {
            super(message, null, 2);
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(reason, "reason");
        }
    }
}
