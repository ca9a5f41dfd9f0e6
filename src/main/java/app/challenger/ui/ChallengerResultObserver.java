package app.challenger.ui;

import app.ui.state.ScreenState;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import l.q.x;

import q.e0.c.r_2;

/**
 * Completed finishes the activity. Failed calls t(false) and Idle calls t(true). Any other state
 * changes nothing.
 */
public final class ChallengerResultObserver implements x {
  public final SbpChallengerActivity activity;

  public ChallengerResultObserver(SbpChallengerActivity sbpChallengerActivity) {
    this.activity = sbpChallengerActivity;
  }

  @Override
  public final void a(Object obj) {
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    ScreenState screenState = (ScreenState) obj;
    int flag = SbpChallengerActivity.q_3;
    r_2.f(sbpChallengerActivity, "this$0");
    if (r_2.a(screenState, ScreenState.Completed.INSTANCE)) {
      sbpChallengerActivity.finish();
    } else if (r_2.a(screenState, ScreenState.Failed.INSTANCE)) {
      sbpChallengerActivity.t(false);
    } else if (r_2.a(screenState, ScreenState.Idle.INSTANCE)) {
      sbpChallengerActivity.t(true);
    }
  }
}
