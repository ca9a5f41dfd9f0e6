/*
 * Maps the card flow's ViewContract.ViewState onto the VerifyFragment payment button. Empty
 * disables the button. Show records whether the title is ShowNext, enables the button and sets
 * state PaymentButtonView.b.a.a. Hidden records the same flag, passes the form's personal info to
 * the callbacks, sends a pay event only for the ShowProcess title, and enables the button with a
 * new b_2 state. Every branch throws UninitializedPropertyAccessException if fragment.callbacks is
 * not yet assigned.
 */
package ui.card.observers;

import androidx.lifecycle.Observer;

import app.payment.flow2.Analytics;
import app.payment.flow2.PaymentSourceType;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.NewBindCardFragmentBinding;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import kotlin.jvm.internal.Intrinsics;
import payment.card.flow.ui.ButtonTitle;
import payment.card.flow.ui.ViewContract;

public final class PaymentStateObserver implements Observer {
    public final VerifyFragment fragment;

    public PaymentStateObserver(VerifyFragment verifyFragment) {
        this.fragment = verifyFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VerifyFragment fragment = this.fragment;
        ViewContract.ViewState state = (ViewContract.ViewState) obj;
        int requestCode = VerifyFragment.requestCode;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(state, "state");
        // Titles are compared with ==, so setShowNext gets true only for ShowNext and false for
        // any other title, ShowProcess included.
        ButtonTitle showNext = ButtonTitle.ShowNext;
        // Empty only disables the button and leaves the button state as it was.
        if (Intrinsics.areEqual(state, ViewContract.ViewState.Empty.INSTANCE)) {
            PaymentFormListener listener = fragment.callbacks;
            if (listener != null) {
                listener.setPaymentButtonEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof ViewContract.ViewState.Show) {
            // setShowNext runs before callbacks is checked, so the flag is updated even if the
            // lookup that follows throws.
            fragment.setShowNext(((ViewContract.ViewState.Show) state).title == showNext);
            PaymentFormListener listener2 = fragment.callbacks;
            if (listener2 != null) {
                listener2.setPaymentButtonEnabled(true);
                PaymentFormListener listener3 = fragment.callbacks;
                if (listener3 != null) {
                    listener3.setPaymentButtonState(PaymentButtonView.b.a.a);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        } else if (state instanceof ViewContract.ViewState.Hidden) {
            ViewContract.ViewState.Hidden hidden = (ViewContract.ViewState.Hidden) state;
            fragment.setShowNext(hidden.title == showNext);
            VerifyFragment.Callbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
                // The personal info is read from the fragment's bound layout, so the binding must
                // exist when a Hidden state arrives.
                callbacks.showPersonalInfo(((NewBindCardFragmentBinding) fragment.getBinding()).personalInfoView.getPersonalInfo());
                // The pay analytics event goes out only for the ShowProcess title. ShowNext and
                // other titles reach the button update without it.
                if (hidden.title == ButtonTitle.ShowProcess) {
                    Analytics.Companion companion = Analytics.Companion;
                    Analytics.events.payEvent(PaymentSourceType.NEW_CARD_PAY).send();
                }
                PaymentFormListener listener4 = fragment.callbacks;
                if (listener4 != null) {
                    listener4.setPaymentButtonEnabled(true);
                    PaymentFormListener listener5 = fragment.callbacks;
                    if (listener5 != null) {
                        // A fresh b_2 object is built on each Hidden emission, while Show reuses
                        // the shared b.a.a instance.
                        listener5.setPaymentButtonState(new PaymentButtonView.b.b_2(null, 1));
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
        }
    }
}
