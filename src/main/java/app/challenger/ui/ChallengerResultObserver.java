/*
 * Maps screen state updates onto the challenger activity. Completed finishes the activity, Failed
 * calls t(false) and Idle calls t(true). Any other state value leaves the activity as it is.
 */
package app.challenger.ui;

import app.ui.state.ScreenState;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengerResultObserver implements Observer {
  public final SbpChallengerActivity activity;

  public ChallengerResultObserver(SbpChallengerActivity sbpChallengerActivity) {
    this.activity = sbpChallengerActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    ScreenState screenState = (ScreenState) obj;
    int flag = SbpChallengerActivity.q_3;
    Intrinsics.checkNotNullParameter(sbpChallengerActivity, "this$0");
    // States are compared by equality with the singleton instances, so only those objects, or
    // objects equal to them, select a branch.
    if (Intrinsics.areEqual(screenState, ScreenState.Completed.instance)) {
      sbpChallengerActivity.finish();
    } else if (Intrinsics.areEqual(screenState, ScreenState.Failed.instance)) {
      sbpChallengerActivity.t(false);
    } else if (Intrinsics.areEqual(screenState, ScreenState.Idle.instance)) {
      sbpChallengerActivity.t(true);
    }
  }
}
