package app.challenger.ui;

import app.ui.binding.ChallengerInputBinding;
import app.bradenix.coroutines.BaseFragment;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import l.q.x;

import q.k_2;
import q.e0.c.r_2;

/**
 * Pushes each input configuration into the input view.
 */
public final class InputStateObserver implements x {
  public final ChallengerFragment fragment;

  public InputStateObserver(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void a(Object obj) {
    BaseFragment baseFragment = this.fragment;
    k_2 pair = (k_2) obj;
    int initialState = ChallengerFragment.INITIAL_STATE;
    r_2.f(baseFragment, "this$0");
    // The pair's first value is the input mode and its second is onInput. Both go to e() in one
    // call, so they change together.
    ChallengerInputView.a inputMode = (ChallengerInputView.a) pair.a_4;
    q.e0.b.l_2 onInput = (q.e0.b.l_2) pair.b;
    ((ChallengerInputBinding) baseFragment.getBinding()).challengerInputView.e(inputMode, onInput);
  }
}
