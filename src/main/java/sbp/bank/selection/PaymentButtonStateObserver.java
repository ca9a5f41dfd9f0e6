/*
 * Turns each TextState from the view model into calls on the fragment's host callbacks. A TextRes
 * looks up its string resource through the fragment and shows it on an enabled button in a fresh
 * state. NoText only disables the button and leaves its text and state as they were. Any branch
 * that reaches callbacks while it is unset throws instead of skipping.
 */
package sbp.bank.selection;

import app.bradenix.coroutines.CoroutineUtils;
import app.payment.webview.PaymentFormListener;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the payment button's enabled flag, state and text in step with TextState. Other TextState
 * kinds are ignored.
 */
public final class PaymentButtonStateObserver implements Observer {
    public final BankFragment fragment;

    public PaymentButtonStateObserver(BankFragment bankFragment) {
        this.fragment = bankFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BankFragment bankFragment = this.fragment;
        SbpBankViewModel.TextState textState = (SbpBankViewModel.TextState) obj;
        int i = BankFragment.defaultValue;
        Intrinsics.checkNotNullParameter(bankFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(textState, "state");
        // States arrive through LiveData, so a TextRes posted from any thread, such as the
        // another-bank text set in BankLaunchObserver, is delivered here on the main thread.
        if (textState instanceof SbpBankViewModel.TextState.TextRes) {
            PaymentFormListener paymentFormListener = bankFragment.callbacks;
            if (paymentFormListener != null) {
                // The order is enabling the button, then its state, then text. Callbacks is re-read
                // before each step, and every step throws if it is unset.
                paymentFormListener.setPaymentButtonEnabled(true);
                PaymentFormListener paymentFormListener2 = bankFragment.callbacks;
                if (paymentFormListener2 != null) {
                    paymentFormListener2.setPaymentButtonState(new PaymentButtonView.b.b_2(null, 1));
                    BankFragment.Callbacks callbacks = bankFragment.callbacks;
                    if (callbacks != null) {
                        // Fragment.getString needs an attached fragment, so the state must be
                        // delivered while the fragment is attached to its host.
                        String string = bankFragment.getString(((SbpBankViewModel.TextState.TextRes) textState).textRes);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(state.textResId)");
                        CoroutineUtils.setPaymentButtonText(callbacks, string, null, null, 6, null);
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
        } else if (Intrinsics.areEqual(textState, SbpBankViewModel.TextState.NoText.INSTANCE)) {
            PaymentFormListener paymentFormListener3 = bankFragment.callbacks;
            if (paymentFormListener3 != null) {
                paymentFormListener3.setPaymentButtonEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("callbacks");
                throw null;
            }
        }
    }
}
