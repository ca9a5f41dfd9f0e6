/*
 * Holds the state of a code-entry challenge and submits the code the user enters. submitCode reads
 * the token and method key pair from challengeInfo, maps the challenge type to a ChallengeMethod
 * and calls payByCard with the shared callback. The callback turns the outcome into LiveData
 * updates. A first attempt that is not finished posts ChallengeStarted to messages, and other
 * results set challengeStatus. An error posts a retry or wait-for-internet message and then
 * ChallengeFailed. The fragment and activity observers react to these fields.
 */
package app.challenger.ui;

import app.payment.flow2.ChallengeMethod;
import app.payment.flow2.GuessResult;
import app.payment.mapping.PaymentMappersKt;
import app.payment.PaymentApi;
import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;
import payment.model.PaymentMethodKey;
import payment.model.PaymentSource;
import app.ui.state.BaseStateViewModel;

import com.eldador.R;
import com.yandex.payment.sdk.ui.view.ChallengerInputView;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengerViewModel extends BaseStateViewModel {
  /**
   * One callback instance serves every submitCode call. It writes LiveData with setValue, which
   * must run on the main thread.
   */
  public final ResultCallback callback = new ResultCallback() {
    @Override
    public void onSuccess(Object value) {
      GuessResult guessResult = (GuessResult) value;
      Intrinsics.checkNotNullParameter(guessResult, "value");
      // Attempt count 0 with an unfinished outcome posts ChallengeStarted. Count 1 with the same
      // status, or any finished outcome, goes to challengeStatus instead.
      if (guessResult.attemptCount == 0 && !PaymentMappersKt.toVerificationOutcome(guessResult.guessStatus).isFinished()) {
        postError(ChallengerViewModel.ChallengeEvent.ChallengeStarted.INSTANCE);
      } else {
        Objects.requireNonNull(ChallengerViewModel.this);
        // SmsChallengeObserver reads this value: an unfinished outcome posts a wrong-code message,
        // and a finished one closes the challenge.
        ChallengerViewModel.this.challengeStatus.setValue(PaymentMappersKt.toVerificationOutcome(guessResult.guessStatus));
      }
    }

    @Override
    public void onError(Object value) {
      PaymentError paymentError = (PaymentError) value;
      Intrinsics.checkNotNullParameter(paymentError, "error");
      PaymentError.Kind kind = paymentError.kind;
      // the error kind with ordinal 3 gets the wait-for-internet message
      switch (kind.ordinal()) {
        case 3:
          postError(ChallengerViewModel.ChallengeEvent.ErrorMessage.WaitInternetMessage.INSTANCE);
          break;
        default:
          postError(ChallengerViewModel.ChallengeEvent.ErrorMessage.TryAgainMessage.INSTANCE);
          break;
      }
      // Set right after the message, so messages holds the error message and then the failure. An
      // observer active at that moment sees both; one that starts later sees only the failure.
      ChallengerViewModel.this.messages.setValue(new ChallengerViewModel.ChallengeEvent.ChallengeFailed(paymentError));
    }
  };
  /**
   * Starts as ButtonStateIdle, so an observer that starts observing receives the idle state right
   * away.
   */
  public final MutableLiveData<ChallengerViewModel.ButtonState> buttonState = new MutableLiveData<>(ChallengerViewModel.ButtonState.ButtonStateIdle.INSTANCE);
  /**
   * submitCode does nothing while this holds no value; ChallengeDescriptionObserver renders each
   * pair set here.
   */
  public final MutableLiveData<Pair<PaymentSource.SbpToken, PaymentMethodKey>> challengeInfo = new MutableLiveData<>();
  public final MutableLiveData<PaymentMethodKey.VerificationOutcome> challengeStatus = new MutableLiveData<>();
  /**
   * Pairs an input mode with the function to call on input; InputStateObserver passes both to the
   * input view.
   */
  public MutableLiveData<Pair<ChallengerInputView.InputType, kotlin.jvm.functions.Function1<String, kotlin.Unit>>> inputState = new MutableLiveData<>();
  /**
   * The single channel for ChallengeEvent values, fed by postError, the callback,
   * SmsChallengeObserver and SubmitClickListener.
   */
  public final MutableLiveData<ChallengerViewModel.ChallengeEvent> messages = new MutableLiveData<>();
  public final PaymentApi paymentApi;

  public ChallengerViewModel(PaymentApi paymentApi2) {
    Intrinsics.checkNotNullParameter(paymentApi2, "paymentApi");
    this.paymentApi = paymentApi2;
  }

  /**
   * Accepts any ChallengeEvent, not only error messages; ChallengeStarted is also sent through
   * here.
   */
  public final void postError(ChallengerViewModel.ChallengeEvent challengeEvent) {
    Intrinsics.checkNotNullParameter(challengeEvent, "error");
    this.messages.setValue(challengeEvent);
  }

  /**
   * Returns silently when challengeInfo is empty. A null token id is sent as an empty string.
   */
  public final void submitCode(String code) {
    ChallengeMethod challengeMethod;
    Pair pair = this.challengeInfo.getValue();
    if (pair != null) {
      PaymentApi.CardApi confirmationApi = this.paymentApi.getConfirmationApi();
      String tokenId = ((PaymentSource.SbpToken) pair.getFirst()).id;
      if (tokenId == null) {
        tokenId = "";
      }
      PaymentMethodKey paymentMethodKey = (PaymentMethodKey) pair.getSecond();
      String challengeId = paymentMethodKey.challengeId;
      PaymentMethodKey.ChallengeType kind = paymentMethodKey.type;
      Intrinsics.checkNotNullParameter(kind, "<this>");
      // Ordinal 0 maps to randomAmount and 1 to smsChallenge; any other ordinal throws
      // NoWhenBranchMatchedException.
      int ordinal = kind.ordinal();
      if (ordinal == 0) {
        challengeMethod = ChallengeMethod.randomAmount;
      } else if (ordinal != 1) {
        throw new kotlin.NoWhenBranchMatchedException();
      } else {
        challengeMethod = ChallengeMethod.smsChallenge;
      }
      // The result arrives later through callback, not as a return value.
      confirmationApi.payByCard(tokenId, challengeId, code, challengeMethod, this.callback);
    }
  }

  /**
   * Only the idle state is declared; ErrorColorObserver acts on it.
   */
  public interface ButtonState {

    final class ButtonStateIdle implements ChallengerViewModel.ButtonState {
      public static final ChallengerViewModel.ButtonState.ButtonStateIdle INSTANCE = new ChallengerViewModel.ButtonState.ButtonStateIdle();
    }
  }

  public interface ChallengeEvent {

    final class ChallengeClosed implements ChallengerViewModel.ChallengeEvent {
      public static final ChallengerViewModel.ChallengeEvent.ChallengeClosed INSTANCE = new ChallengerViewModel.ChallengeEvent.ChallengeClosed();
    }

    /**
     * Carries the failing PaymentError; ChallengerStateObserver checks its kind for
     * paymentCancelled.
     */
    final class ChallengeFailed implements ChallengerViewModel.ChallengeEvent {
      public final PaymentError error;

      public ChallengeFailed(PaymentError paymentError) {
        Intrinsics.checkNotNullParameter(paymentError, "error");
        this.error = paymentError;
      }
    }

    final class ChallengeStarted implements ChallengerViewModel.ChallengeEvent {
      public static final ChallengerViewModel.ChallengeEvent.ChallengeStarted INSTANCE = new ChallengerViewModel.ChallengeEvent.ChallengeStarted();
    }

    final class ChallengeSucceeded implements ChallengerViewModel.ChallengeEvent {
      public static final ChallengerViewModel.ChallengeEvent.ChallengeSucceeded INSTANCE = new ChallengerViewModel.ChallengeEvent.ChallengeSucceeded();
    }

    /**
     * Each subclass fixes one string resource id, which ChallengerStateObserver writes into the
     * error text.
     */
    abstract class ErrorMessage implements ChallengerViewModel.ChallengeEvent {
      public final int messageResId;

      public ErrorMessage(int messageResId) {
        this.messageResId = messageResId;
      }

      public static final class TryAgainMessage extends ChallengerViewModel.ChallengeEvent.ErrorMessage {
        public static final ChallengerViewModel.ChallengeEvent.ErrorMessage.TryAgainMessage INSTANCE = new ChallengerViewModel.ChallengeEvent.ErrorMessage.TryAgainMessage();

        public TryAgainMessage() {
          super(R.string.paymentsdk_challenger_try_again);
        }
      }

      public static final class WaitInternetMessage extends ChallengerViewModel.ChallengeEvent.ErrorMessage {
        public static final ChallengerViewModel.ChallengeEvent.ErrorMessage.WaitInternetMessage INSTANCE = new ChallengerViewModel.ChallengeEvent.ErrorMessage.WaitInternetMessage();

        public WaitInternetMessage() {
          super(R.string.paymentsdk_challenger_wait_internet);
        }
      }

      /**
       * Chosen by SmsChallengeObserver when an unfinished outcome belongs to a challenge that is
       * not an SMS challenge.
       */
      public static final class WrongAmountMessage extends ChallengerViewModel.ChallengeEvent.ErrorMessage {
        public static final ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongAmountMessage INSTANCE = new ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongAmountMessage();

        public WrongAmountMessage() {
          super(R.string.paymentsdk_challenger_wrong_amount);
        }
      }

      /**
       * Chosen by SmsChallengeObserver when an unfinished outcome belongs to an SMS challenge.
       */
      public static final class WrongSmsMessage extends ChallengerViewModel.ChallengeEvent.ErrorMessage {
        public static final ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongSmsMessage INSTANCE = new ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongSmsMessage();

        public WrongSmsMessage() {
          super(R.string.paymentsdk_challenger_wrong_sms);
        }
      }
    }
  }
}
