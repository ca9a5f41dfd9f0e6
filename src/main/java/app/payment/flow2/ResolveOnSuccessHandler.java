/*
 * When a status response arrives, starts polling through processor.startPolling. The poll uses an
 * SbpRedirectHandler with the resolveOnSuccess strategy, wrapped around a ProcessSbpFormUrlHandler
 * that holds the result listener.
 */
package app.payment.flow2;

import java.util.Objects;

public final class ResolveOnSuccessHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountsUpdater processor;
    public final PaymentValues values;
    public final ResultListener listener;

    @Override
    public Object invoke(Object o) {
        // The status response is only null-checked. Polling is keyed by values.paymentId.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((StatusResult2) o, "response");
        AccountsUpdater processor = this.processor;
        String value = values.paymentId;
        ResolveStrategy resolveOnSuccess = ResolveStrategy.resolveOnSuccess;
        ResultListener listener = this.listener;
        // A null processor fails here with NullPointerException before any polling starts.
        Objects.requireNonNull(processor);
        // New handler objects are built on each invocation, so one instance of this class can
        // start several independent polls.
        return processor.startPolling(value, new SbpRedirectHandler(resolveOnSuccess, new ProcessSbpFormUrlHandler(listener)));
    }

    public ResolveOnSuccessHandler(AccountsUpdater processor, PaymentValues values, ResultListener listener) {
        super(1);
        this.processor = processor;
        this.values = values;
        this.listener = listener;
    }
}
