/*
 * Once a status response arrives, ignores its contents and restarts payment polling through
 * AccountsUpdater.pollWithCallbacks, keyed by values.paymentId and reporting to the listener.
 * paymentId is read when the handler runs, not when it is built.
 */
package app.payment.flow2;

public final class ResendOnSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountsUpdater processor;
    public final PaymentValues values;
    public final PaymentListener listener;

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((StatusResult2) o, "response");
        return AccountsUpdater.pollWithCallbacks(processor, values.paymentId, listener);
    }

    public ResendOnSuccess(AccountsUpdater processor, PaymentValues values, PaymentListener listener) {
        super(1);
        this.processor = processor;
        this.values = values;
        this.listener = listener;
    }
}
