/*
 * Adapts a PaymentCallbacks object to the PaymentFragmentCallbacks interface. Each event method
 * passes its argument unchanged to the wrapped callbacks, and the two holder getters read from a
 * fixed pair. Both references are set once in the constructor, so the delegate keeps no state of
 * its own and adds nothing beyond the null checks.
 */
package app.payment.webview;

import payment.model.PaymentError;
import app.payment.flow.PaymentCallbacksHolder;
import app.payment.flow.PaymentPollingHolder;
import app.challenger.observers.PaymentFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CardFormCallbackDelegate implements PaymentFragment.PaymentFragmentCallbacks {

    public final PaymentCallbacks callbacks;

    /**
     * getCallbacksHolder returns the first element and getPollingHolder returns the second;
     * neither getter checks the elements for null.
     */
    public final Pair<PaymentCallbacksHolder, PaymentPollingHolder> holders;

    public CardFormCallbackDelegate(PaymentCallbacks callbacks2, Pair<PaymentCallbacksHolder, PaymentPollingHolder> holders2) {
        Intrinsics.checkNotNullParameter(callbacks2, "callbacks");
        Intrinsics.checkNotNullParameter(holders2, "holders");
        this.callbacks = callbacks2;
        this.holders = holders2;
    }

    @Override
    public void showMessage(String url) {
        // A null url throws here, before it reaches the wrapped callbacks.
        Intrinsics.checkNotNullParameter(url, "url");
        this.callbacks.showMessage(url);
    }

    @Override
    public void onBack() {
        this.callbacks.onBack();
    }

    @Override
    public void setLoading(boolean state) {
        this.callbacks.setLoading(state);
    }

    @Override
    public void onPaymentMethod(PaymentError error) {
        // The error is null-checked in the same way before it is forwarded.
        Intrinsics.checkNotNullParameter(error, "error");
        this.callbacks.onPaymentMethod(error);
    }

    @Override
    public PaymentCallbacksHolder getCallbacksHolder() {
        return this.holders.getFirst();
    }

    @Override
    public void onStatusChanged(int status) {
        this.callbacks.onStatusChanged(status);
    }

    @Override
    public PaymentPollingHolder getPollingHolder() {
        return this.holders.getSecond();
    }
}
