/*
 * Handles mobile backend errors for the network layer: createError parses an error body into a
 * MobileBackendError, handleError chooses the retry policy and applyRetry tags errors with their
 * source. Only an expired-token error can lead to a retry, and only when the supplied action's
 * promise resolves to true.
 */
package app.payment.flow2;

public class ExpiredTokenHandler implements ErrorHandler {
    public final kotlin.jvm.functions.Function0<app.json.Promise<Boolean>> onExpiredTokenAction;

    public ExpiredTokenHandler(kotlin.jvm.functions.Function0<? extends app.json.Promise<Boolean>> onExpiredTokenAction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onExpiredTokenAction, "onExpiredTokenAction");
        this.onExpiredTokenAction = (kotlin.jvm.functions.Function0<app.json.Promise<Boolean>>) (kotlin.jvm.functions.Function0) onExpiredTokenAction;
    }

    @Override
    public app.json.Promise<RetryPolicy> handleError(PaymentError2 error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        if (error.kind == PaymentErrorKind.authorization_expired_token) {
            // The action runs anew for each expired-token error; true maps to retryOnce and false
            // to noRetry.
            return onExpiredTokenAction.invoke().map(ExpiredTokenRetryMapper.INSTANCE);
        }
        return app.json.Flows.resolve(RetryPolicy.noRetry);
    }

    @Override
    public PaymentError2 createError(app.json.JsonItem errorBody, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorBody, "item");
        app.json.Result2 result = app.json.Json.decode(errorBody, BackendErrorParser.INSTANCE);
        // A body that does not decode as a backend error yields null instead of an error.
        if (result.isFailure()) {
            return null;
        }
        return new MobileBackendError((BackendErrorInfo) result.getValue());
    }

    @Override
    public PaymentError2 applyRetry(PaymentError2 error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // Errors parsed from backend bodies keep their trigger; all other errors are marked as
        // triggered by mobile_backend.
        if (error instanceof MobileBackendError) {
            return error;
        }
        return error.withTrigger(ErrorTrigger.mobile_backend);
    }

    @Override
    public PaymentError2 parseError(app.json.JsonItem body) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
        return null;
    }
}
