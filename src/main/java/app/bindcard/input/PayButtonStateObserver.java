/*
 * Forwards the new-card view-model's button states to the host's payment form listener, which
 * lives in the fragment's callbacks field. Each change is matched by type: the bind-next state
 * goes one way, while the pay and bind states share one path of enable, set state, then push the
 * texts. The pay and bind branches differ only in the button state object they pass; their text
 * and formatting steps are identical. Callbacks must be assigned before any state arrives, since
 * every branch reads it and throws the Kotlin uninitialized-property exception when it is unset.
 */
package app.bindcard.input;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.payment.webview.PaymentFormListener;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the host pay button for the new-card screen from the view-model's button state. That covers
 * whether the button is enabled, the button state and the text, amount and fee.
 */
public final class PayButtonStateObserver implements Observer<BindCardViewModel.ButtonState> {
    /**
     * Source of callbacks, string resources and the context used for formatting; every branch
     * reads from it again on each state.
     */
    public final NewBindCardFragment fragment;

    public PayButtonStateObserver(NewBindCardFragment newBindCardFragment) {
        this.fragment = newBindCardFragment;
    }

    /**
     * A state that matches none of the three types leaves the button untouched, with no call to
     * the listener.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(BindCardViewModel.ButtonState buttonState) {
        NewBindCardFragment bindCardFragment = this.fragment;
        BindCardViewModel.ButtonState buttonState2 = buttonState;
        int i = NewBindCardFragment.COMPANION;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(buttonState2, "it");
        // BindNextButtonState only passes false to setPaymentButtonEnabled. The button state and the texts
        // shown before are left as they are.
        if (buttonState2 instanceof BindCardViewModel.ButtonState.BindNextButtonState) {
            PaymentFormListener paymentFormListener = bindCardFragment.callbacks;
            if (paymentFormListener != null) {
                paymentFormListener.setPaymentButtonEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (buttonState2 instanceof BindCardViewModel.ButtonState.PayButtonState) {
            PaymentFormListener paymentFormListener2 = bindCardFragment.callbacks;
            if (paymentFormListener2 != null) {
                paymentFormListener2.setPaymentButtonEnabled(true);
                PaymentFormListener paymentFormListener3 = bindCardFragment.callbacks;
                if (paymentFormListener3 != null) {
                    // PaymentButtonView.b.a.a is the same shared object that the card sheet's
                    // Enabled branch passes.
                    paymentFormListener3.setPaymentButtonState(PaymentButtonView.b.a.a);
                    PaymentFormListener paymentFormListener4 = bindCardFragment.callbacks;
                    if (paymentFormListener4 != null) {
                        BindCardViewModel.ButtonState.PayButtonState payButtonState = (BindCardViewModel.ButtonState.PayButtonState) buttonState2;
                        // textRes is a string resource id resolved through the fragment, so the
                        // fragment must be attached to a context when this state arrives.
                        String text = bindCardFragment.getString(payButtonState.textRes);
                        Intrinsics.checkNotNullExpressionValue(text, "getString(state.text)");
                        Double amount = payButtonState.amount;
                        Context context = bindCardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Amount and fee are nullable Doubles; how a null shows depends on
                        // formatAmount, which gets a fresh requireContext result for each call.
                        String amountText = bindCardFragment.formatAmount(amount, context);
                        Double fee = payButtonState.fee;
                        Context context2 = bindCardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        // The arguments go in the order label, formatted amount, formatted fee;
                        // the fee is formatted inline, after the amount.
                        paymentFormListener4.setCardDetails(text, amountText, bindCardFragment.formatAmount(fee, context2));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // Each nested else throws the same uninitialized error for callbacks, whichever of the
            // three reads found it unset.
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        } else if (buttonState2 instanceof BindCardViewModel.ButtonState.BindButtonState) {
            PaymentFormListener paymentFormListener5 = bindCardFragment.callbacks;
            if (paymentFormListener5 != null) {
                paymentFormListener5.setPaymentButtonEnabled(true);
                PaymentFormListener paymentFormListener6 = bindCardFragment.callbacks;
                if (paymentFormListener6 != null) {
                    // The bind branch passes a new b_2 object built from null and 1 instead of the
                    // shared object used by the pay branch; otherwise it mirrors the pay branch
                    // step for step.
                    paymentFormListener6.setPaymentButtonState(new PaymentButtonView.b.b_2(null, 1));
                    PaymentFormListener paymentFormListener7 = bindCardFragment.callbacks;
                    if (paymentFormListener7 != null) {
                        BindCardViewModel.ButtonState.BindButtonState bindButtonState = (BindCardViewModel.ButtonState.BindButtonState) buttonState2;
                        String text2 = bindCardFragment.getString(bindButtonState.textRes);
                        Intrinsics.checkNotNullExpressionValue(text2, "getString(state.text)");
                        Double amount2 = bindButtonState.amount;
                        Context context3 = bindCardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                        String amountText2 = bindCardFragment.formatAmount(amount2, context3);
                        Double fee2 = bindButtonState.fee;
                        Context context4 = bindCardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                        paymentFormListener7.setCardDetails(text2, amountText2, bindCardFragment.formatAmount(fee2, context4));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        }
    }
}
