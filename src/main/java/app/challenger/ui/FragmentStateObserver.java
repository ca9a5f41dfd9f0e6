/*
 * Updates a ChallengerErrorFragment from challenge events. ChallengeStarted calls
 * showErrorDescription with 10, and ChallengeFailed calls it with 11. Every other event is
 * ignored.
 */
package app.challenger.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentStateObserver implements Observer {
  public final ChallengerErrorFragment fragment;

  public FragmentStateObserver(ChallengerErrorFragment challengerErrorFragment) {
    this.fragment = challengerErrorFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    ChallengerErrorFragment challengerErrorFragment = this.fragment;
    ChallengerViewModel.ChallengeEvent challengeEvent = (ChallengerViewModel.ChallengeEvent) obj;
    int initialState = ChallengerErrorFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(challengerErrorFragment, "this$0");
    if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeStarted) {
      // Only the values 10 and 11 are passed from here, one for each handled event type.
      challengerErrorFragment.showErrorDescription(10);
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeFailed) {
      challengerErrorFragment.showErrorDescription(11);
    }
  }
}
