/*
 * Reacts to verification outcomes posted to challengeStatus. An unfinished outcome posts
 * WrongSmsMessage for an SMS challenge, or WrongAmountMessage otherwise, and then calls g() on the
 * input view. A finished outcome sets ChallengeClosed on messages, and ChallengerStateObserver
 * handles that event by finishing the activity.
 */
package app.challenger.ui;

import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentMethodKey;
import app.ui.binding.ChallengerInputBinding;

import androidx.lifecycle.Observer;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SmsChallengeObserver implements Observer {
  public final ChallengerFragment fragment;

  public SmsChallengeObserver(ChallengerFragment challengerFragment) {
    this.fragment = challengerFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    ChallengerFragment challengerFragment = this.fragment;
    PaymentMethodKey.VerificationOutcome challengeStatus = (PaymentMethodKey.VerificationOutcome) obj;
    int initialState = ChallengerFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(challengerFragment, "this$0");
    if (!challengeStatus.isFinished()) {
      Pair challengeInfo = challengerFragment.getViewModel().challengeInfo.getValue();
      // Stays null when challengeInfo or its key is missing; booleanOrFalse then treats it as
      // false, so WrongAmountMessage is chosen.
      Boolean isSmsChallenge = null;
      if (challengeInfo != null) {
        PaymentMethodKey paymentMethodKey = (PaymentMethodKey) challengeInfo.getSecond();
        if (paymentMethodKey != null) {
          isSmsChallenge = paymentMethodKey.type == PaymentMethodKey.ChallengeType.SmsChallenge;
        }
      }
      ChallengerViewModel.ChallengeEvent.ErrorMessage errorMessage = PaymentMappersKt.booleanOrFalse(isSmsChallenge)
          ? ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongSmsMessage.INSTANCE
          : ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongAmountMessage.INSTANCE;
      // The error is posted before the input view is touched, so the message observers run first.
      challengerFragment.getViewModel().postError(errorMessage);
      ((ChallengerInputBinding) challengerFragment.getBinding()).challengerInputView.g();
    } else if (challengeStatus.isFinished()) {
      challengerFragment.getViewModel().messages.setValue(ChallengerViewModel.ChallengeEvent.ChallengeClosed.INSTANCE);
    }
  }
}
