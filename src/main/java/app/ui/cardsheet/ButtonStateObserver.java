/*
 * Applies the card sheet view-model's button states to the host's payment button through the
 * fragment's callbacks. Enabled turns the button on, sets the shared button state object and
 * refreshes the title through CoroutineUtils.updatePayButton. Loading turns it on with a separate
 * button state object and leaves the title alone. Both pay view-models post Disabled at the start
 * of pay, and this observer is what turns that into the host call.
 */
package app.ui.cardsheet;

import androidx.lifecycle.Observer;

import app.bradenix.coroutines.CoroutineUtils;
import app.payment.webview.PaymentFormListener;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateObserver implements Observer<PaymentViewModel.ButtonState> {
    /**
     * Supplies callbacks and the pay button title; read again on every state.
     */
    public final BindCardFragment fragment;

    public ButtonStateObserver(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    /**
     * A state that matches none of the three branches leaves the button as it was.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(PaymentViewModel.ButtonState buttonState) {
        BindCardFragment bindCardFragment = this.fragment;
        PaymentViewModel.ButtonState buttonState2 = buttonState;
        int i = BindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(buttonState2, "it");
        // Only Disabled passes false to setPaymentButtonEnabled. Enabled and Loading both pass true. Each
        // branch re-reads callbacks and ends in throw null if it is unset.
        if (buttonState2 instanceof PaymentViewModel.ButtonState.Disabled) {
            PaymentFormListener paymentFormListener = bindCardFragment.callbacks;
            if (paymentFormListener != null) {
                paymentFormListener.setPaymentButtonEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (buttonState2 instanceof PaymentViewModel.ButtonState.Enabled) {
            PaymentFormListener paymentFormListener2 = bindCardFragment.callbacks;
            if (paymentFormListener2 != null) {
                paymentFormListener2.setPaymentButtonEnabled(true);
                PaymentFormListener paymentFormListener3 = bindCardFragment.callbacks;
                if (paymentFormListener3 != null) {
                    // This is the same PaymentButtonView.b.a.a object that the new-card
                    // PayButtonState branch uses.
                    paymentFormListener3.setPaymentButtonState(PaymentButtonView.b.a.a);
                    // The same callbacks field is read here under its BindCardFragment.Callbacks
                    // type, which updatePayButton takes.
                    BindCardFragment.Callbacks callbacks = bindCardFragment.callbacks;
                    if (callbacks != null) {
                        // Only the title from getPayButtonTitle is given; the two other value
                        // slots are passed as null.
                        CoroutineUtils.updatePayButton(callbacks, bindCardFragment.getPayButtonTitle(), null, null, 6, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (buttonState2 instanceof PaymentViewModel.ButtonState.Loading) {
            PaymentFormListener paymentFormListener4 = bindCardFragment.callbacks;
            if (paymentFormListener4 != null) {
                paymentFormListener4.setPaymentButtonEnabled(true);
                PaymentFormListener paymentFormListener5 = bindCardFragment.callbacks;
                if (paymentFormListener5 != null) {
                    // Loading builds a new b_2 object from null and 1 each time and does not
                    // refresh the title, so the text set by the last Enabled state stays.
                    paymentFormListener5.setPaymentButtonState(new PaymentButtonView.b.b_2(null, 1));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
