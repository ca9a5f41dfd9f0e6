/*
 * Decides whether a polling round stops or repeats. A successful result becomes ok(done); a
 * PaymentError2 with status 429 or marked retryable becomes ok(retry). Every other failure stays
 * an error carrying the original exception.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.EvaluationException;
import app.json.ResolveState;
import app.json.Result2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class PollingResultMapper extends Lambda<Result2<ResolveState>> implements Function1<Result2<?>, Result2<ResolveState>> {
    public static final PollingResultMapper INSTANCE = new PollingResultMapper();

    public PollingResultMapper() {
        super(1);
    }

    @NotNull
    public Result2<ResolveState> invoke(@NotNull Result2<?> res) {
        ResolveState status;
        ResolveState doneStatus;
        Intrinsics.checkNotNullParameter(res, "res");
        if (res.isSuccess()) {
            doneStatus = ResolveState.done;
        } else {
            EvaluationException error = res.getError();
            // Errors of other types skip the retry check, so, for example, a plain
            // EvaluationException ends polling as an error.
            if (error instanceof PaymentError2) {
                PaymentError2 paymentError = (PaymentError2) error;
                Integer statusCode = paymentError.statusCode;
                boolean shouldRetry = false;
                // rate limiting (HTTP 429) or errors marked as retryable keep polling
                if ((statusCode != null && statusCode.intValue() == 429) || paymentError.retryable) {
                    shouldRetry = true;
                }
                if (shouldRetry) {
                    status = ResolveState.retry;
                    return CoroutineUtils.resultOk(status);
                }
            }
            return CoroutineUtils.resultError(res.getError());
        }
        status = doneStatus;
        return CoroutineUtils.resultOk(status);
    }
}
