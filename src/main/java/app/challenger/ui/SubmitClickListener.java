/*
 * A click listener for a ChallengerErrorFragment that sets ChallengeSucceeded on the view model's
 * messages. ChallengerStateObserver handles that event by setting result code 1000 and finishing
 * the activity.
 */
package app.challenger.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {
  public final ChallengerErrorFragment fragment;

  public SubmitClickListener(ChallengerErrorFragment challengerErrorFragment) {
    this.fragment = challengerErrorFragment;
  }

  @Override
  public final void onClick(View view) {
    ChallengerErrorFragment challengerErrorFragment = this.fragment;
    int initialState = ChallengerErrorFragment.INITIAL_STATE;
    // Reading the Kotlin Lazy creates the view model on first access.
    Intrinsics.checkNotNullParameter(challengerErrorFragment, "this$0");
    ((ChallengerViewModel) challengerErrorFragment.viewModelLazy.getValue()).messages.setValue(ChallengerViewModel.ChallengeEvent.ChallengeSucceeded.INSTANCE);
  }
}
