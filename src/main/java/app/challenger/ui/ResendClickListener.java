/*
 * A click listener that calls showSuccess on the object returned by the challenger activity's r()
 * method each time its view is tapped; the tapped view is not used.
 */
package app.challenger.ui;

import android.view.View;

import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResendClickListener implements View.OnClickListener {
  public final SbpChallengerActivity activity;

  public ResendClickListener(SbpChallengerActivity sbpChallengerActivity) {
    this.activity = sbpChallengerActivity;
  }

  @Override
  public final void onClick(View view) {
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    int flag = SbpChallengerActivity.q_3;
    // Throws a Kotlin null-parameter exception if the held activity reference is null.
    Intrinsics.checkNotNullParameter(sbpChallengerActivity, "this$0");
    sbpChallengerActivity.r().showSuccess();
  }
}
