/*
 * Turns any EvaluationException into a transport-failure PaymentError2 and hands it to
 * PaymentApiClient.failedFlow with the stored client. A promise expected to yield a RetryPolicy
 * therefore ends in whatever that flow produces.
 */
package app.payment.flow2;

import app.json.EvaluationException;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ExternalErrorHandler extends Lambda<Promise<RetryPolicy>> implements Function1<EvaluationException, Promise<RetryPolicy>> {
    public final PaymentApiClient errorMapper;

    public ExternalErrorHandler(PaymentApiClient errorMapper2) {
        super(1);
        this.errorMapper = errorMapper2;
    }

    @NotNull
    public Promise<RetryPolicy> invoke(@NotNull EvaluationException externalError) {
        Intrinsics.checkNotNullParameter(externalError, "externalError");
        return PaymentApiClient.failedFlow(this.errorMapper, PaymentError2.ofTransportFailure(externalError));
    }
}
