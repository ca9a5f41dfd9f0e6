package app.challenger.ui;

import payment.model.PaymentError;

import com.eldador.R;
import com.yandex.payment.sdk.ui.challenger.SbpChallengerActivity;

import l.o.b.c0;
import l.q.x;

import q.e0.c.r_2;

/**
 * Turns challenge events into activity changes: error text, a swap to the error fragment, or
 * finishing.
 */
public final class ChallengerStateObserver implements x {
  public final SbpChallengerActivity activity;

  public ChallengerStateObserver(SbpChallengerActivity sbpChallengerActivity) {
    this.activity = sbpChallengerActivity;
  }

  @Override
  public final void a(Object obj) {
    SbpChallengerActivity sbpChallengerActivity = this.activity;
    ChallengerViewModel.ChallengeEvent challengeEvent = (ChallengerViewModel.ChallengeEvent) obj;
    int flag = SbpChallengerActivity.q_3;
    r_2.f(sbpChallengerActivity, "this$0");
    // The event carries a string resource id, which becomes the error text directly.
    if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ErrorMessage) {
      int messageResId = ((ChallengerViewModel.ChallengeEvent.ErrorMessage) challengeEvent).messageResId;
      sbpChallengerActivity.s().errorText.setText(messageResId);
      sbpChallengerActivity.u(true);
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeStarted) {
      // A started challenge replaces the fragmentContainer content with a fresh
      // ChallengerErrorFragment.
      sbpChallengerActivity.u(false);
      c0 supportFragmentManager = sbpChallengerActivity.getSupportFragmentManager();
      r_2.e(supportFragmentManager, "supportFragmentManager");
      l.o.b.d transaction = new l.o.b.d(supportFragmentManager);
      r_2.e(transaction, "beginTransaction()");
      transaction.g(R.id.fragmentContainer, new ChallengerErrorFragment(), null);
      transaction.d();
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeFailed) {
      sbpChallengerActivity.u(false);
      // Only a paymentCancelled failure swaps in the error fragment. Other failure kinds leave the
      // current screen in place.
      if (((ChallengerViewModel.ChallengeEvent.ChallengeFailed) challengeEvent).error.kind == PaymentError.Kind.paymentCancelled) {
        c0 supportFragmentManager = sbpChallengerActivity.getSupportFragmentManager();
        r_2.e(supportFragmentManager, "supportFragmentManager");
        l.o.b.d transaction = new l.o.b.d(supportFragmentManager);
        r_2.e(transaction, "beginTransaction()");
        transaction.g(R.id.fragmentContainer, new ChallengerErrorFragment(), null);
        transaction.d();
      }
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeSucceeded) {
      // Success finishes with result code 1000. ChallengeClosed finishes without setting a result
      // here.
      sbpChallengerActivity.setResult(1000);
      sbpChallengerActivity.finish();
    } else if (challengeEvent instanceof ChallengerViewModel.ChallengeEvent.ChallengeClosed) {
      sbpChallengerActivity.finish();
    }
  }
}
