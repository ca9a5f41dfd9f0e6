/*
 * Observer that maps the CVN UI state onto the payment button through the fragment's callbacks.
 * Hidden disables the button. A title state enables the button and resets its state, then either
 * shows a failure built from the title resource or finishes the session. A visible state may pass
 * personal info, then enables the button, sets content chosen by sbpSelected and finishes the
 * session. Reading callbacks while the field is null throws UninitializedPropertyAccessException.
 */
package app.payment.sheet.flow;

import app.bradenix.coroutines.CoroutineUtils;
import app.payment.sheet.flow.PaymentSheetViewModel.CvnUiState;
import app.payment.webview.PaymentFormListener;
import app.ui.binding.SelectFragmentBinding;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentButtonStateObserver implements Observer {
    public final PaymentFlowFragment flow;

    public PaymentButtonStateObserver(PaymentFlowFragment paymentFlowFragment) {
        this.flow = paymentFlowFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PaymentFlowFragment fragment = this.flow;
        // A value of another type throws ClassCastException, and a null state fails the check that
        // follows; a state matching none of the three branches leaves the button untouched.
        CvnUiState it = (CvnUiState) obj;
        int stateKey = PaymentFlowFragment.stateKey;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Hidden only disables the button and leaves the button state as it is.
        if (Intrinsics.areEqual(it, CvnUiState.CvnUiHidden.INSTANCE)) {
            PaymentFormListener paymentFormListener = fragment.callbacks;
            if (paymentFormListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            paymentFormListener.setPaymentButtonEnabled(false);
        } else if (it instanceof CvnUiState.CvnUiTitle) {
            PaymentFormListener paymentFormListener2 = fragment.callbacks;
            if (paymentFormListener2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // For a title state, the button's enabled flag and state are always set before choosing
            // between showing a failure and finishing the session.
            paymentFormListener2.setPaymentButtonEnabled(true);
            PaymentFormListener paymentFormListener3 = fragment.callbacks;
            if (paymentFormListener3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            paymentFormListener3.setPaymentButtonState(PaymentButtonView.b.a.a);
            // A non-null title resource means a failure: its string becomes the message, the
            // session is not finished and the method returns. A null title finishes the session
            // with the button enabled.
            Integer num = ((CvnUiState.CvnUiTitle) it).titleRes;
            if (num != null) {
                // This is the description PaymentInfoObserver built from the latest session's
                // PaymentRequest; it travels with the message into showFailure.
                String str = fragment.description;
                PaymentFlowFragment.Callbacks callbacks = fragment.callbacks;
                if (callbacks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
                // getString resolves through the fragment's resources, so the fragment must still
                // be attached here.
                String message = fragment.getString(num.intValue());
                Intrinsics.checkNotNullExpressionValue(message, "getString(state.reasonStringRes)");
                CoroutineUtils.showFailure$default(callbacks, message, str, null, 4, null);
                return;
            }
            fragment.finishSession();
        } else if (it instanceof CvnUiState.CvnUiVisible) {
            // Personal info is handed over before the button is enabled and changed, and only when
            // that input is enabled.
            if (fragment.personalInfoRequired.isEnabled()) {
                PaymentFlowFragment.Callbacks callbacks2 = fragment.callbacks;
                if (callbacks2 != null) {
                    callbacks2.fillPersonalInfo(((SelectFragmentBinding) fragment.getBinding()).personalInfoView.getPersonalInfo());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                    throw null;
                }
            }
            PaymentFormListener paymentFormListener4 = fragment.callbacks;
            if (paymentFormListener4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            paymentFormListener4.setPaymentButtonEnabled(true);
            PaymentFormListener paymentFormListener5 = fragment.callbacks;
            if (paymentFormListener5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
            // sbpSelected selects the content carrying the current card brand; otherwise the
            // plain content is used.
            paymentFormListener5.setPaymentButtonState(new PaymentButtonView.b.b_2(((CvnUiState.CvnUiVisible) it).sbpSelected ? new PaymentButtonView.a.c_2(fragment.cardBrand) : PaymentButtonView.a.b.a));
            // Unlike the title branch, the visible branch always finishes the session after
            // updating the button.
            fragment.finishSession();
        }
    }
}
