/*
 * A click listener that asks the challenger fragment's view model to return to its idle state,
 * once per tap.
 */
package app.challenger.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
  public final ChallengerFragment fragment;

  public RetryClickListener(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void onClick(View view) {
    ChallengerFragment challengerFragment = this.fragment;
    int initialState = ChallengerFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(challengerFragment, "this$0");
    // setIdle is called on every tap, whatever view was tapped.
    challengerFragment.getViewModel().setIdle();
  }
}
