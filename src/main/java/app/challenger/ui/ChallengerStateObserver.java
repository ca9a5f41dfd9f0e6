/*
 * Drives the challenger activity from ChallengerViewModel events. An ErrorMessage writes its
 * string resource into the activity's error text and calls u(true). ChallengeStarted, and a
 * ChallengeFailed whose error kind is paymentCancelled, call u(false) and swap the fragment
 * container to a new ChallengerErrorFragment. Other failures only call u(false).
 * ChallengeSucceeded sets result code 1000 and finishes, ChallengeClosed just finishes, and
 * unknown events are ignored.
 */
package app.challenger.ui;

import payment.model.PaymentError;

import com.eldador.R;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ChallengerStateObserver implements Observer {
  public final SbpChallengerActivity activity;

  public ChallengerStateObserver(SbpChallengerActivity sbpChallengerActivity) {
    this.activity = sbpChallengerActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    ChallengerViewModel.ChallengeEvent challengeEvent = (ChallengerViewModel.ChallengeEvent) obj;
    int flag = SbpChallengerActivity.q_3;
    Intrinsics.checkNotNullParameter(sbpChallengerActivity, "this$0");
    if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ErrorMessage) {
      int messageResId = ((ChallengerViewModel.ChallengeEvent.ErrorMessage) challengeEvent).messageResId;
      // messageResId is a string resource id, so setText resolves it through the activity's
      // resources.
      sbpChallengerActivity.s().errorText.setText(messageResId);
      sbpChallengerActivity.u(true);
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeStarted) {
      sbpChallengerActivity.u(false);
      FragmentManager supportFragmentManager = sbpChallengerActivity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
      androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
      // replace removes whatever fragment occupies the container before adding the new one; the
      // null argument gives it no tag.
      transaction.replace(R.id.fragmentContainer, new ChallengerErrorFragment(), null);
      transaction.commit();
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeFailed) {
      sbpChallengerActivity.u(false);
      // Only a cancelled payment shows the error fragment; every other failure kind keeps the
      // current screen.
      if (((ChallengerViewModel.ChallengeEvent.ChallengeFailed) challengeEvent).error.kind == PaymentError.Kind.paymentCancelled) {
        FragmentManager supportFragmentManager = sbpChallengerActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        transaction.replace(R.id.fragmentContainer, new ChallengerErrorFragment(), null);
        transaction.commit();
      }
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeSucceeded) {
      // The result code is set before finish so the launching screen receives 1000.
      sbpChallengerActivity.setResult(1000);
      sbpChallengerActivity.finish();
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeClosed) {
      sbpChallengerActivity.finish();
    }
  }
}
