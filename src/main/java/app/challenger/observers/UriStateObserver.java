package app.challenger.observers;

import payment.card.flow.ui.RedirectState;

import l.q.x;

import q.e0.c.r_2;

/**
 * Relays redirect states to the fragment's callbacks. Nothing happens while the fragment has no
 * callbacks.
 */
public final class UriStateObserver implements x {
  public final PaymentFragment fragment;

  public UriStateObserver(PaymentFragment paymentFragment) {
    this.fragment = paymentFragment;
  }

  @Override
  public final void a(Object obj) {
    PaymentFragment paymentFragment = this.fragment;
    RedirectState redirectState = (RedirectState) obj;
    int initialState = PaymentFragment.INITIAL_STATE;
    r_2.f(paymentFragment, "this$0");
    r_2.e(redirectState, "state");
    PaymentFragment.PaymentFragmentCallbacks paymentFragmentCallbacks = paymentFragment.callbacks;
    if (paymentFragmentCallbacks != null) {
      // A redirect hands its URI, as a string, to showMessage. Ready only goes back. Any other
      // state is ignored.
      if (redirectState instanceof RedirectState.Redirect) {
        String uri = ((RedirectState.Redirect) redirectState).uri.toString();
        r_2.e(uri, "state.uri.toString()");
        paymentFragmentCallbacks.showMessage(uri);
      } else if (redirectState instanceof RedirectState.Ready) {
        paymentFragmentCallbacks.onBack();
      }
    }
  }
}
