/*
 * Supplies a fixed error policy: handleError always resolves with no retry, applyRetry tags the
 * error with the nspk trigger, and both createError and parseError build no error object from a
 * response body.
 */
package app.payment.flow2;

import app.json.Flows;
import app.json.JsonItem;
import app.json.Promise;
import kotlin.jvm.internal.Intrinsics;

public class DefaultErrorHandler implements ErrorHandler {
    @Override
    public Promise<RetryPolicy> handleError(PaymentError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Resolved immediately, so callers never wait and never retry.
        return Flows.resolve(RetryPolicy.noRetry);
    }

    @Override
    public PaymentError2 applyRetry(PaymentError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Returns the result of withTrigger, not the argument, so callers must use the returned
        // value.
        return error.withTrigger(ErrorTrigger.nspk);
    }

    @Override
    public PaymentError2 createError(JsonItem errorBody, int httpCode) {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        // Returns null for every body and HTTP code; callers must be ready for a null error.
        return null;
    }

    @Override
    public PaymentError2 parseError(JsonItem body) {
        Intrinsics.checkNotNullParameter(body, "body");
        // Null for every body, like createError.
        return null;
    }
}
