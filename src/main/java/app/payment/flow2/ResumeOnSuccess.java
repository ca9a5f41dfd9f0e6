package app.payment.flow2;

public final class ResumeOnSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PaymentProcessor processor;
    public final PaymentValues values;
    public final PaymentListener listener;

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((StatusResult2) o, "response");
        // The status response is only null-checked. Polling is keyed by values.value and reports
        // through the listener.
        return PaymentProcessor.pollWithCallbacks(processor, values.value, listener);
    }

    public ResumeOnSuccess(PaymentProcessor processor, PaymentValues values, PaymentListener listener) {
        super(1);
        this.processor = processor;
        this.values = values;
        this.listener = listener;
    }
}
