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

import l.q.w;

import q.k_2;
import q.e0.c.r_2;

/**
 * Holds challenge state shared by the challenger screens and sends codes through the payment API's
 * confirmation API.
 */
public final class ChallengerViewModel extends BaseStateViewModel {
  public final ResultCallback callback = new ResultCallback() {
    @Override
    public void onSuccess(Object value) {
      GuessResult guessResult = (GuessResult) value;
      r_2.f(guessResult, "value");
      // A first guess (attemptCount 0) that has not finished is reported as ChallengeStarted.
      // Every other result is published as challengeStatus.
      if (guessResult.attemptCount == 0 && !PaymentMappersKt.toVerificationResult(guessResult.guessStatus).isFinished()) {
        postError(ChallengerViewModel.ChallengeEvent.ChallengeStarted.INSTANCE);
      } else {
        Objects.requireNonNull(ChallengerViewModel.this);
        ChallengerViewModel.this.challengeStatus.m(PaymentMappersKt.toVerificationResult(guessResult.guessStatus));
      }
    }

    @Override
    public void onError(Object value) {
      PaymentError paymentError = (PaymentError) value;
      r_2.f(paymentError, "error");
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
      // Each error posts its message event first and ChallengeFailed second, both on messages.
      // Observers that react to both depend on this order.
      ChallengerViewModel.this.messages.m(new ChallengerViewModel.ChallengeEvent.ChallengeFailed(paymentError));
    }
  };
  /**
   * buttonState starts as ButtonStateIdle, so an observer attached later still gets an idle state
   * to react to.
   */
  public final w<ChallengerViewModel.ButtonState> buttonState = new w<>(ChallengerViewModel.ButtonState.ButtonStateIdle.INSTANCE);
  public final w<k_2<PaymentSource.SbpToken, PaymentMethodKey>> challengeInfo = new w<>();
  public final w<PaymentMethodKey.ChallengeStatus> challengeStatus = new w<>();
  /**
   * inputState is the only non-final field and can be replaced as a whole.
   */
  public w<k_2<ChallengerInputView.a, q.e0.b.l_2<String, q.w>>> inputState = new w<>();
  public final w<ChallengerViewModel.ChallengeEvent> messages = new w<>();
  public final PaymentApi paymentApi;

  public ChallengerViewModel(PaymentApi paymentApi2) {
    r_2.f(paymentApi2, "paymentApi");
    this.paymentApi = paymentApi2;
  }

  /**
   * Despite its name, postError accepts any event and posts it to messages.
   */
  public final void postError(ChallengerViewModel.ChallengeEvent challengeEvent) {
    r_2.f(challengeEvent, "error");
    this.messages.m(challengeEvent);
  }

  /**
   * Sends the entered code for the current challenge. Ordinal 0 uses randomAmount and ordinal 1
   * uses smsChallenge.
   */
  public final void submitCode(String code) {
    ChallengeMethod challengeMethod;
    k_2 pair = this.challengeInfo.d();
    // Does nothing until challengeInfo holds a pair.
    if (pair != null) {
      PaymentApi.CardApi confirmationApi = this.paymentApi.getConfirmationApi();
      String tokenId = ((PaymentSource.SbpToken) pair.a_4).id;
      // A null token id is sent as an empty string.
      if (tokenId == null) {
        tokenId = "";
      }
      PaymentMethodKey paymentMethodKey = (PaymentMethodKey) pair.b;
      String challengeId = paymentMethodKey.challengeId;
      PaymentMethodKey.Kind kind = paymentMethodKey.kind;
      r_2.f(kind, "<this>");
      // Any kind other than ordinals 0 and 1 throws before the API is called.
      int ordinal = kind.ordinal();
      if (ordinal == 0) {
        challengeMethod = ChallengeMethod.randomAmount;
      } else if (ordinal != 1) {
        throw new q.i();
      } else {
        challengeMethod = ChallengeMethod.smsChallenge;
      }
      // Results arrive in callback, which turns them into events or a challenge status.
      confirmationApi.payByCard(tokenId, challengeId, code, challengeMethod, this.callback);
    }
  }

  /**
   * ButtonStateIdle is the only button state defined here.
   */
  public interface ButtonState {

    final class ButtonStateIdle implements ChallengerViewModel.ButtonState {
      public static final ChallengerViewModel.ButtonState.ButtonStateIdle INSTANCE = new ChallengerViewModel.ButtonState.ButtonStateIdle();
    }
  }

  /**
   * Events posted to messages: lifecycle events, plus ErrorMessage subclasses that carry a string
   * resource.
   */
  public interface ChallengeEvent {

    final class ChallengeClosed implements ChallengerViewModel.ChallengeEvent {
      public static final ChallengerViewModel.ChallengeEvent.ChallengeClosed INSTANCE = new ChallengerViewModel.ChallengeEvent.ChallengeClosed();
    }

    final class ChallengeFailed implements ChallengerViewModel.ChallengeEvent {
      public final PaymentError error;

      public ChallengeFailed(PaymentError paymentError) {
        r_2.f(paymentError, "error");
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
     * Each subclass fixes one string resource. The singletons are told apart by type or instance,
     * never by field contents.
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

      public static final class WrongAmountMessage extends ChallengerViewModel.ChallengeEvent.ErrorMessage {
        public static final ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongAmountMessage INSTANCE = new ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongAmountMessage();

        public WrongAmountMessage() {
          super(R.string.paymentsdk_challenger_wrong_amount);
        }
      }

      public static final class WrongSmsMessage extends ChallengerViewModel.ChallengeEvent.ErrorMessage {
        public static final ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongSmsMessage INSTANCE = new ChallengerViewModel.ChallengeEvent.ErrorMessage.WrongSmsMessage();

        public WrongSmsMessage() {
          super(R.string.paymentsdk_challenger_wrong_sms);
        }
      }
    }
  }
}
