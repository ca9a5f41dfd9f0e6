package app.payment.flow2;

import app.json.Flows;
import app.json.Json;
import app.json.JsonItem;
import app.json.Promise;
import app.json.Result2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Error handling of the diehard backend: nothing is retried, an error body becomes a DiehardError
 * and other errors are marked as raised by diehard.
 */
public class DefaultErrorProcessor implements ErrorHandler {

    @Override
    public Promise<RetryPolicy> handleError(PaymentError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        return Flows.resolve(RetryPolicy.noRetry);
    }

    @Override
    public PaymentError2 applyRetry(PaymentError2 error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (error instanceof DiehardError) {
            return error;
        }
        return error.withTrigger(ErrorTrigger.diehard);
    }

    @Override
    public PaymentError2 createError(JsonItem errorBody, int httpCode) {
        Intrinsics.checkNotNullParameter(errorBody, "errorBody");
        // A body that is not a diehard status reply gives no error object.
        Result2<StatusResult3ds> result = Json.deserialize(errorBody, Status3dsParser.INSTANCE);
        if (result.isFailure()) {
            return null;
        }
        return DiehardError.diehardError(result.getValue(), httpCode);
    }

    @Override
    public PaymentError2 parseError(JsonItem body) {
        Intrinsics.checkNotNullParameter(body, "body");
        return null;
    }
}
