/*
 * Applies each VerifyStep to the payment button through the fragment's BindCardCallbacks.
 * PendingStep hides the button, ReadyStep shows it with one button state, and UnavailableStep
 * shows it with a different state object. Each branch reads the callbacks field again and throws
 * UninitializedPropertyAccessException if it is unassigned, so the fragment must set callbacks
 * before any step is delivered.
 */
package app.bind.verify;

import androidx.lifecycle.Observer;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStateObserver implements Observer {
    public final BindCardFragment fragment;

    public PaymentStateObserver(BindCardFragment bindCardFragment) {
        this.fragment = bindCardFragment;
    }

    @Override 
    public final void onChanged(Object obj) {
        BindCardFragment bindCardFragment = this.fragment;
        BindCardViewModel.VerifyStep verifyStep = (BindCardViewModel.VerifyStep) obj;
        int mode = BindCardFragment.defaultMode;
        Intrinsics.checkNotNullParameter(bindCardFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(verifyStep, "state");
        // Only visibility changes here, so whatever button state an earlier step set stays in
        // place until ReadyStep or UnavailableStep replaces it.
        if (verifyStep instanceof BindCardViewModel.VerifyStep.PendingStep) {
            BindCardFragment.BindCardCallbacks bindCardCallbacks = bindCardFragment.callbacks;
            if (bindCardCallbacks != null) {
                bindCardCallbacks.setPaymentButtonVisible(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (verifyStep instanceof BindCardViewModel.VerifyStep.ReadyStep) {
            // Visibility is set before the state, so a button hidden during PendingStep is shown
            // first and then given its ReadyStep state.
            BindCardFragment.BindCardCallbacks bindCardCallbacks2 = bindCardFragment.callbacks;
            if (bindCardCallbacks2 != null) {
                bindCardCallbacks2.setPaymentButtonVisible(true);
                // The field is read again instead of reusing the local from the visibility call,
                // so the second call also checks that callbacks is assigned.
                BindCardFragment.BindCardCallbacks bindCardCallbacks3 = bindCardFragment.callbacks;
                if (bindCardCallbacks3 != null) {
                    bindCardCallbacks3.setPaymentButtonState(PaymentButtonView.b.a.a);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (verifyStep instanceof BindCardViewModel.VerifyStep.UnavailableStep) {
            BindCardFragment.BindCardCallbacks bindCardCallbacks4 = bindCardFragment.callbacks;
            if (bindCardCallbacks4 != null) {
                bindCardCallbacks4.setPaymentButtonVisible(true);
                BindCardFragment.BindCardCallbacks bindCardCallbacks5 = bindCardFragment.callbacks;
                if (bindCardCallbacks5 != null) {
                    bindCardCallbacks5.setPaymentButtonState(new PaymentButtonView.b.b_2(PaymentButtonView.a.b.a));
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
