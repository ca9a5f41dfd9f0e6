/*
 * Forwards redirect state from a payment flow to the owning payment fragment's callbacks. A
 * Redirect state passes its target URI, as a string, to showMessage, and a Ready state triggers
 * onBack. Other states, and any state that arrives while no callbacks are set, are ignored.
 */
package app.challenger.observers;

import payment.card.flow.ui.RedirectContract.RedirectState;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UriStateObserver implements Observer {
  public final PaymentFragment fragment;

  public UriStateObserver(PaymentFragment paymentFragment) {
    this.fragment = paymentFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    PaymentFragment paymentFragment = this.fragment;
    RedirectState redirectState = (RedirectState) obj;
    int initialState = PaymentFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
    Intrinsics.checkNotNullExpressionValue(redirectState, "state");
    PaymentFragment.PaymentFragmentCallbacks paymentFragmentCallbacks = paymentFragment.callbacks;
    if (paymentFragmentCallbacks != null) {
      if (redirectState instanceof RedirectState.Redirect) {
        // The Uri object is converted to its string form because the callback takes text.
        String uri = ((RedirectState.Redirect) redirectState).uri.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "state.uri.toString()");
        paymentFragmentCallbacks.showMessage(uri);
      } else if (redirectState instanceof RedirectState.Ready) {
        paymentFragmentCallbacks.onBack();
      }
    }
  }
}
