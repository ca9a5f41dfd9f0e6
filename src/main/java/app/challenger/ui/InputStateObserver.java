/*
 * Applies the view model's input state to a challenger fragment's input view. Each Pair is split
 * into an input mode and a handler function, and both are passed to the input view's e method.
 */
package app.challenger.ui;

import app.ui.binding.ChallengerInputBinding;
import app.bradenix.coroutines.BaseFragment;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class InputStateObserver implements Observer {
  public final ChallengerFragment fragment;

  public InputStateObserver(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // Only getBinding is needed, so the fragment is held through its BaseFragment supertype.
    BaseFragment baseFragment = this.fragment;
    Pair pair = (Pair) obj;
    int initialState = ChallengerFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
    ChallengerInputView.InputType inputMode = (ChallengerInputView.InputType) pair.getFirst();
    kotlin.jvm.functions.Function1 onInput = (kotlin.jvm.functions.Function1) pair.getSecond();
    ((ChallengerInputBinding) baseFragment.getBinding()).challengerInputView.e(inputMode, onInput);
  }
}
