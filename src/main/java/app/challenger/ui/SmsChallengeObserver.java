package app.challenger.ui;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentMethodKey;
import app.ui.binding.ChallengerInputBinding;

import l.q.x;

import q.k_2;
import q.e0.c.r_2;

/**
 * Reacts to a challenge status that arrives after a code has been checked.
 */
public final class SmsChallengeObserver implements x {
  public final ChallengerFragment fragment;

  public SmsChallengeObserver(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void a(Object obj) {
    ChallengerFragment challengerFragment = this.fragment;
    PaymentMethodKey.ChallengeStatus challengeStatus = (PaymentMethodKey.ChallengeStatus) obj;
    int initialState = ChallengerFragment.INITIAL_STATE;
    r_2.f(challengerFragment, "this$0");
    // An unfinished status is reported as an error event, and then g() is called on the input
    // view.
    if (!challengeStatus.isFinished()) {
      k_2 challengeInfo = challengerFragment.getViewModel().challengeInfo.d();
      Boolean isSmsChallenge = null;
      if (challengeInfo != null) {
        PaymentMethodKey paymentMethodKey = (PaymentMethodKey) challengeInfo.b;
        if (paymentMethodKey != null) {
          isSmsChallenge = paymentMethodKey.kind == PaymentMethodKey.Kind.SmsChallenge;
        }
      }
      // The wrong-SMS text is used only for an SMS challenge. If the challenge info or its key is
      // missing, the wrong-amount text is used.
      ChallengerViewModel.ChallengeEvent.ErrorMessage errorMessage = PaymentMappersKt.booleanOrFalse(isSmsChallenge)
          ? ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongSmsMessage.INSTANCE
          : ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongAmountMessage.INSTANCE;
      challengerFragment.getViewModel().postError(errorMessage);
      ((ChallengerInputBinding) challengerFragment.getBinding()).challengerInputView.g();
    } else if (challengeStatus.isFinished()) {
      // A finished status closes the challenge through ChallengeClosed.
      challengerFragment.getViewModel().messages.m(ChallengerViewModel.ChallengeEvent.ChallengeClosed.INSTANCE);
    }
  }
}
