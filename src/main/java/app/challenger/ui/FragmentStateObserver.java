package app.challenger.ui;

import l.q.x;

import q.e0.c.r_2;

/**
 * Chooses the error description code from the event: 10 for a started challenge, 11 for a failed
 * one. Every other event is ignored.
 */
public final class FragmentStateObserver implements x {
  public final ChallengerErrorFragment fragment;

  public FragmentStateObserver(ChallengerErrorFragment challengerErrorFragment) {
    this.fragment = challengerErrorFragment;
  }

  @Override
  public final void a(Object obj) {
    ChallengerErrorFragment challengerErrorFragment = this.fragment;
    ChallengerViewModel.ChallengeEvent challengeEvent = (ChallengerViewModel.ChallengeEvent) obj;
    int initialState = ChallengerErrorFragment.INITIAL_STATE;
    r_2.f(challengerErrorFragment, "this$0");
    if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeStarted) {
      challengerErrorFragment.showErrorDescription(10);
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeFailed) {
      challengerErrorFragment.showErrorDescription(11);
    }
  }
}
