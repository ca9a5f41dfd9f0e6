package app.payment.flow2;

public final class ResumeOnSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountsUpdater processor;
    public final PaymentValues values;
    public final PaymentListener listener;

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((StatusResult2) o, "response");
        // The status response is only null-checked. Polling is keyed by values.paymentId and reports
        // through the listener.
        return AccountsUpdater.pollWithCallbacks(processor, values.paymentId, listener);
    }

    public ResumeOnSuccess(AccountsUpdater processor, PaymentValues values, PaymentListener listener) {
        super(1);
        this.processor = processor;
        this.values = values;
        this.listener = listener;
    }
}
