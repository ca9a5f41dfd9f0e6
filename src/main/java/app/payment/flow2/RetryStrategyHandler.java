/*
 * Decides what to do with a failed request once the retry policy is known. If the policy is
 * retryOnce and the original strategy is not noRetry, the same request is sent again with noRetry;
 * otherwise the stored error goes to failedFlow.
 */
package app.payment.flow2;

import app.json.HttpRequest;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class RetryStrategyHandler extends Lambda<Promise<?>> implements Function1<RetryPolicy, Promise<?>> {
    public final PaymentError2 error;
    public final PaymentApiClient handler;
    public final RetryPolicy strategy;
    public final HttpRequest request;
    public final Function1 retryAction;

    public RetryStrategyHandler(RetryPolicy strategy2, PaymentApiClient handler2, HttpRequest request2, Function1 retryAction2, PaymentError2 error2) {
        super(1);
        this.strategy = strategy2;
        this.handler = handler2;
        this.request = request2;
        this.retryAction = retryAction2;
        this.error = error2;
    }

    @NotNull
    public Promise<?> invoke(@NotNull RetryPolicy externalStrategy) {
        Intrinsics.checkNotNullParameter(externalStrategy, "externalStrategy");
        if (externalStrategy == RetryPolicy.retryOnce && this.strategy != RetryPolicy.noRetry) {
            // The resend carries noRetry, so if a handler built for it runs again, its strategy is
            // noRetry and the error goes to failedFlow.
            return this.handler.request(this.request, this.retryAction, RetryPolicy.noRetry);
        }
        return PaymentApiClient.failedFlow(this.handler, this.error);
    }
}
