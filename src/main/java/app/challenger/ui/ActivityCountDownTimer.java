/*
 * Counts down five seconds for a challenger activity and does nothing on each tick. When it
 * finishes, it calls the activity's u(false). It then cancels and clears the timer the activity
 * holds in Q, if there is one.
 */
package app.challenger.ui;

import android.os.CountDownTimer;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import kotlin.Unit;

public final class ActivityCountDownTimer extends CountDownTimer {
  public final SbpChallengerActivity activity;

  public ActivityCountDownTimer(SbpChallengerActivity sbpChallengerActivity) {
    // Total 5000 ms with a callback interval of 1000 ms.
    super(5000L, 1000L);
    this.activity = sbpChallengerActivity;
  }

  @Override
  public void onFinish() {
    Unit unit;
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    sbpChallengerActivity.u(false);
    CountDownTimer countDownTimer = sbpChallengerActivity.Q;
    if (countDownTimer == null) {
      unit = null;
    } else {
      countDownTimer.cancel();
      unit = Unit.INSTANCE;
    }
    // unit is non-null only when a timer existed and was cancelled, so Q is cleared only in that
    // case.
    if (unit != null) {
      sbpChallengerActivity.Q = null;
    }
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }
}
