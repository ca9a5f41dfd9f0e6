/*
 * Turns SheetViewModel.ButtonState values into calls on the SbpFragment payment-button callbacks.
 * Disabled switches the button off. Enabled switches it on and sets button state
 * PaymentButtonView.b.a.a. Pay sends a pay analytics event, passes the personal info from the
 * delegate card form to the callbacks, and then enables the button with a new b_2 state. Every
 * branch needs fragment.callbacks to be assigned, and Pay also needs fragment.delegate; otherwise
 * an UninitializedPropertyAccessException is thrown.
 */
package sbp.bank.viewmodel;

import androidx.lifecycle.Observer;

import app.payment.flow2.Analytics;
import app.payment.flow2.PaymentSourceType;
import app.payment.webview.PaymentCardForm;
import app.payment.webview.PaymentFormListener;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentButtonStateObserver implements Observer {
    public final SbpFragment fragment;

    public PaymentButtonStateObserver(SbpFragment sbpFragment) {
        this.fragment = sbpFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        SbpFragment fragment = this.fragment;
        // The cast assumes the LiveData carries only ButtonState; any other type throws
        // ClassCastException. A state that equals none of the three singletons falls through and
        // does nothing.
        SheetViewModel.ButtonState state = (SheetViewModel.ButtonState) obj;
        int requestCode = SbpFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // Disabled only disables the button and leaves the button state unchanged.
        if (Intrinsics.areEqual(state, SheetViewModel.ButtonState.Disabled.INSTANCE)) {
            PaymentFormListener listener = fragment.callbacks;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            listener.setPaymentButtonEnabled(false);
        } else if (Intrinsics.areEqual(state, SheetViewModel.ButtonState.Enabled.INSTANCE)) {
            PaymentFormListener listener2 = fragment.callbacks;
            if (listener2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            listener2.setPaymentButtonEnabled(true);
            PaymentFormListener listener3 = fragment.callbacks;
            if (listener3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            listener3.setPaymentButtonState(PaymentButtonView.b.a.a);
        } else if (Intrinsics.areEqual(state, SheetViewModel.ButtonState.Pay.INSTANCE)) {
            Analytics.Companion companion = Analytics.Companion;
            // The analytics event is sent before callbacks is checked, so it still goes out if the
            // lookup that follows throws.
            Analytics.events.payEvent(PaymentSourceType.NEW_CARD_PAY).send();
            SbpFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            PaymentCardForm paymentCardForm = fragment.delegate;
            if (paymentCardForm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("delegate");
                throw null;
            }
            // personalInfoView belongs to the delegate form, so reading it needs delegate to be
            // set, which the check just above enforces.
            callbacks.showPersonalInfo(paymentCardForm.personalInfoView.getPersonalInfo());
            PaymentFormListener listener4 = fragment.callbacks;
            if (listener4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            listener4.setPaymentButtonEnabled(true);
            PaymentFormListener listener5 = fragment.callbacks;
            if (listener5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // Pay leaves the button enabled but builds a fresh b_2 state object on every Pay
            // emission, while Enabled reuses the shared b.a.a instance.
            listener5.setPaymentButtonState(new PaymentButtonView.b.b_2(null, 1));
        }
    }
}
