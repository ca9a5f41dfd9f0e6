/*
 * Translates the three PaymentListener events into PaymentAction results for one completion
 * callback. Each event builds a small Function0 task and hands it to CoroutineUtils.runOnMain
 * instead of calling the completion directly. onStart reports CompletedAction, onError turns a
 * confirmation event into a ShowChallengeAction, and onResult turns a redirect URI into a
 * Show3dsAction. All three call onSuccess and never onError.
 */
package app.payment.flow;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.RedirectUri;
import app.payment.flow2.ChallengeMethod;
import app.payment.flow2.ConfirmationEvent;
import app.payment.flow2.PaymentListener;
import payment.model.PaymentError;
import payment.model.PaymentMethodKey;
import app.sdk.reflect.ResultCallback;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChallengeListener implements PaymentListener {
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public ChallengeListener(ResultCallback<PaymentAction, PaymentError> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        this.completion = completion;
    }

    @Override
    public void onStart() {
        // Reaches the completion through ChallengeListener.this. invoke() delegates to invoke2()
        // and returns Unit to satisfy Function0.
        final class OnCompleteTask extends Lambda<Unit> implements Function0<Unit> {
            public OnCompleteTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                ChallengeListener.this.completion.onSuccess(PaymentAction.CompletedAction.INSTANCE);
            }
        }

        CoroutineUtils.runOnMain(new OnCompleteTask());
    }

    @Override
    public void onError(final ConfirmationEvent challengeInfo) {
        Intrinsics.checkNotNullParameter(challengeInfo, "challengeInfo");

        // Captures challengeInfo, which is why that parameter is final, and reads it only when the
        // task runs, not when onError is called.
        final class OnChallengeTask extends Lambda<Unit> implements Function0<Unit> {
            public OnChallengeTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                ResultCallback<PaymentAction, PaymentError> resultCallback = ChallengeListener.this.completion;
                ConfirmationEvent confirmationEvent = challengeInfo;
                ChallengeMethod method = confirmationEvent.method;
                // Challenge types follow the declaration order of the confirmation methods.
                int ordinal = method.ordinal();
                PaymentMethodKey.ChallengeType type;
                // Example: ordinal 0 yields RandomAmount and ordinal 1 yields SmsChallenge; a
                // third ChallengeMethod constant would reach the throw below.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // The exception is raised inside the task, so it surfaces wherever
                        // runOnMain executes it, and the completion receives nothing for that
                        // event.
                        throw new NoWhenBranchMatchedException();
                    }
                    type = PaymentMethodKey.ChallengeType.SmsChallenge;
                } else {
                    type = PaymentMethodKey.ChallengeType.RandomAmount;
                }
                // Verification id, currency, masked phone, status and amount format are copied
                // unchanged from the event, in this constructor order.
                resultCallback.onSuccess(new PaymentAction.ShowChallengeAction(new PaymentMethodKey(type, confirmationEvent.verificationId, confirmationEvent.currency, confirmationEvent.maskedPhone, confirmationEvent.status, confirmationEvent.amountFormat)));
            }
        }

        CoroutineUtils.runOnMain(new OnChallengeTask());
    }

    @Override
    public void onResult(final RedirectUri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        final class OnUriTask extends Lambda<Unit> implements Function0<Unit> {
            public OnUriTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // Only the URL string from the RedirectUri is kept, and Show3dsAction rejects a
                // null URL with its own check.
                ChallengeListener.this.completion.onSuccess(new PaymentAction.Show3dsAction(uri.getUrl()));
            }
        }

        CoroutineUtils.runOnMain(new OnUriTask());
    }
}
