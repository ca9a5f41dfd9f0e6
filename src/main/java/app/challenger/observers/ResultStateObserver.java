/*
 * Turns payment model state changes into calls on a payment fragment's callbacks. Nothing happens
 * while the fragment has no callbacks set. For Error and StatusChanged states it first clears
 * loading, but only when the fragment's footerOnSelectOnly flag is set. It then navigates back and
 * forwards the error or the new status. Any other state is ignored.
 */
package app.challenger.observers;

import android.view.View;

import app.ui.binding.EmptyBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultStateObserver implements Observer {
  public final PaymentFragment fragment;

  public ResultStateObserver(PaymentFragment paymentFragment) {
    this.fragment = paymentFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    PaymentFragment paymentFragment = this.fragment;
    PaymentModel.State state = (PaymentModel.State) obj;
    int initialState = PaymentFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(state, "state");
    PaymentFragment.PaymentFragmentCallbacks paymentFragmentCallbacks = paymentFragment.callbacks;
    // A null callbacks reference means every state update, whatever its type, is dropped.
    if (paymentFragmentCallbacks != null) {
      if (Intrinsics.areEqual(state, PaymentModel.State.Loading.INSTANCE)) {
        EmptyBinding binding = paymentFragment.getBinding();
        Intrinsics.checkNotNullExpressionValue(null, "binding.progressResultView");
        ((View) null).setVisibility(0);
        EmptyBinding nextBinding = paymentFragment.getBinding();
        throw null;
      }
      if (state instanceof PaymentModel.State.Error) {
        if (paymentFragment.footerOnSelectOnly) {
          paymentFragmentCallbacks.setLoading(false);
        }
        // onBack runs before the error is forwarded, so the host is asked to go back before it
        // receives the error.
        paymentFragmentCallbacks.onBack();
        paymentFragmentCallbacks.onPaymentMethod(((PaymentModel.State.Error) state).error);
      } else if (state instanceof PaymentModel.State.StatusChanged) {
        if (paymentFragment.footerOnSelectOnly) {
          paymentFragmentCallbacks.setLoading(false);
        }
        paymentFragmentCallbacks.onBack();
        // Same order as the error branch: loading, then back, then the new status.
        paymentFragmentCallbacks.onStatusChanged(((PaymentModel.State.StatusChanged) state).status);
      }
    }
  }
}
