/*
 * Reacts to a status response by starting to poll for the payment's outcome. invoke ignores the
 * response's contents and passes the stored payment id to AccountsUpdater.startPolling. It
 * supplies a handler chain: an SbpRedirectHandler built from the strategy, wrapping a
 * ProcessSbpFormUrlHandler that reports to the listener.
 */
package app.payment.flow2;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResponseHandler extends Lambda implements Function1 {
    public final AccountsUpdater processor;
    public final PaymentValues values;
    public final ResolveStrategy strategy;
    public final ResultListener listener;

    @Override
    public Object invoke(Object o) {
        StatusResult2 response = (StatusResult2) o;
        // The response is only null-checked; its arrival is what triggers polling.
        Intrinsics.checkNotNullParameter(response, "response");
        AccountsUpdater processor = this.processor;
        String value = values.paymentId;
        ResolveStrategy strategy = this.strategy;
        ResultListener listener = this.listener;

        Objects.requireNonNull(processor);

        // The promise from startPolling is returned, so callers chaining on this function continue
        // after polling.
        return processor.startPolling(value, new SbpRedirectHandler(strategy,
                new ProcessSbpFormUrlHandler(listener)));
    }

    public PaymentResponseHandler(AccountsUpdater processor, PaymentValues values, ResolveStrategy strategy, ResultListener listener) {
        super(1);
        this.processor = processor;
        this.values = values;
        this.strategy = strategy;
        this.listener = listener;
    }
}
