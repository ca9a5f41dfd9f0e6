/*
 * Behaves like ChallengerCancelListener: every tap checks that the held activity is non-null and
 * then calls showError on the object its r() method returns.
 */
package app.challenger.ui;

import android.view.View;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengerCancelListener2 implements View.OnClickListener {
  public final SbpChallengerActivity activity;

  public ChallengerCancelListener2(SbpChallengerActivity sbpChallengerActivity) {
    this.activity = sbpChallengerActivity;
  }

  @Override
  public final void onClick(View view) {
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    int flag = SbpChallengerActivity.q_3;
    Intrinsics.checkNotNullParameter(sbpChallengerActivity, "this$0");
    // Nothing from the clicked view is used, and no state is kept between taps, so repeated taps
    // repeat the call.
    sbpChallengerActivity.r().showError();
  }
}
