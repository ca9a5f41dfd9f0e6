/*
 * Drives one payment for a token. It holds the payment API, the shared callbacks and polling
 * holders, and the session that PaymentCvnCompletion stores. pay and payWithCard both point the
 * callbacks holder at a new PaymentCallbacks and record the first token and holders in
 * PaymentStateStore. They then confirm the stored session with a completion that the polling
 * holder tracks and that clears the callbacks delegate when it finishes. Both need the session to
 * be set first; cancelPayment acts only after the session is marked started.
 */
package app.payment.flow;

import app.payment.PaymentApi;
import app.payment.flow2.CardInfo;
import app.payment.flow2.PaymentController;
import payment.model.OrderInfo;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.PaymentSource;
import payment.model.PaymentToken;
import app.payment.session.CardInputHandler;
import app.sdk.reflect.ResultCallback;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentProcessor {

    public final PaymentApi paymentApi;

    public final PaymentCallbacksHolder paymentCallbacksHolder;

    public final OrderInfo paymentOptions;

    public final PaymentPollingHolder paymentPollingHolder;
    /**
     * Set from the session by PaymentCvnCompletion; this class never reads it.
     */
    public PaymentController paymentState;
    /**
     * Becomes true only in PaymentCvnCompletion.onSuccess, after payment is assigned.
     */
    public boolean paymentStarted;
    public boolean tokenIsPaymentIntent;

    public final PaymentToken paymentToken;
    /**
     * Unset until PaymentCvnCompletion stores it; pay and payWithCard throw
     * UninitializedPropertyAccessException while it is null.
     */
    public PaymentApi.PaymentSession payment;

    public PaymentProcessor(PaymentToken paymentToken, OrderInfo orderInfo, PaymentApi paymentApi, PaymentCallbacksHolder paymentCallbacksHolder, PaymentPollingHolder paymentPollingHolder) {
        Intrinsics.checkNotNullParameter(paymentToken, "paymentToken");
        Intrinsics.checkNotNullParameter(paymentApi, "paymentApi");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(paymentPollingHolder, "paymentPollingHolder");
        this.paymentToken = paymentToken;
        this.paymentOptions = orderInfo;
        this.paymentApi = paymentApi;
        this.paymentCallbacksHolder = paymentCallbacksHolder;
        this.paymentPollingHolder = paymentPollingHolder;
        // A case-sensitive prefix test: "payment:abc" gives true, while "Payment:abc" and "abc"
        // give false.
        this.tokenIsPaymentIntent = kotlin.text.StringsKt.startsWith(paymentToken.token, "payment:", false);
    }

    public final void cancelPayment() {
        // Before the session is stored this does nothing. Once the processor is started, a missing
        // session throws.
        if (this.paymentStarted) {
            PaymentApi.PaymentSession paymentSession = this.payment;
            if (paymentSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("payment");
                throw null;
            }
            paymentSession.cancel();
        }
    }

    public final void pay(PaymentSource paymentMethod, Function1<? super PaymentApi, Unit> cvnProvider, String extra, ResultCallback<PaymentAction, PaymentError> completion) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        Intrinsics.checkNotNullParameter(cvnProvider, "cvnProvider");
        Intrinsics.checkNotNullParameter(completion, "completion");

        // Defers the CVN request: it runs only when the web view reports cancel, and then passes
        // this processor's payment API to the caller's provider.
        final class CvnProviderAction extends Lambda<Unit> implements Function0<Unit> {
            public final Function1<? super PaymentApi, Unit> provider;
            public final PaymentProcessor processor;

            public CvnProviderAction(Function1<? super PaymentApi, Unit> provider, PaymentProcessor processor) {
                super(0);
                this.provider = provider;
                this.processor = processor;
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                this.provider.invoke(this.processor.paymentApi);
            }
        }

        // The delegate is replaced before confirming, with replay off, so a redirect left from an
        // earlier attempt is dropped instead of reaching the new completion.
        PaymentCallbacksHolder.setDelegateOrDefault$default(this.paymentCallbacksHolder, new PaymentCallbacks(completion, new CvnProviderAction(cvnProvider, this)), false, 2);
        String token = this.paymentToken.token;
        Pair<PaymentCallbacksHolder, PaymentPollingHolder> holders = new Pair<>(this.paymentCallbacksHolder, this.paymentPollingHolder);
        // Only the first call across all processors stores its token and holders. Later calls,
        // even with other tokens, leave the store unchanged.
        if (PaymentStateStore.paymentToken == null) {
            PaymentStateStore.paymentToken = token;
            PaymentStateStore.holders = holders;
        }
        PaymentApi.PaymentSession paymentSession = this.payment;
        if (paymentSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payment");
            throw null;
        }
        // Results reach the completion through the polling callback and then ChallengeCompletion,
        // which clears the callbacks delegate before reporting.
        paymentSession.confirm(paymentMethod, extra, this.paymentPollingHolder.trackCompletion(new ChallengeCompletion(completion, this.paymentCallbacksHolder)));
    }

    public final void payWithCard(CardInfo card, String extra, ResultCallback<PaymentAction, PaymentError> completion) {
        Intrinsics.checkNotNullParameter(card, "card");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Follows the same sequence as pay, but the cancel event does nothing.
        PaymentCallbacksHolder.setDelegateOrDefault$default(this.paymentCallbacksHolder, new PaymentCallbacks(completion, NoCvnAction.INSTANCE), false, 2);
        String token = this.paymentToken.token;
        Pair<PaymentCallbacksHolder, PaymentPollingHolder> holders = new Pair<>(this.paymentCallbacksHolder, this.paymentPollingHolder);
        if (PaymentStateStore.paymentToken == null) {
            PaymentStateStore.paymentToken = token;
            PaymentStateStore.holders = holders;
        }
        PaymentApi.PaymentSession paymentSession = this.payment;
        if (paymentSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payment");
            throw null;
        }
        // The card is handed to the API only after confirm has been called. paymentApi must also
        // be a CardInputHandler, or the cast throws after confirm was already issued.
        paymentSession.confirm(PaymentSource.NewCard.INSTANCE, extra, this.paymentPollingHolder.trackCompletion(new ChallengeCompletion(completion, this.paymentCallbacksHolder)));
        ((CardInputHandler) this.paymentApi).setCard(card);
    }

    // CVN callback that does nothing; the card is passed in directly.
    public static final class NoCvnAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * A shared instance; invoking it only returns Unit.
         */
        public static final NoCvnAction INSTANCE = new NoCvnAction();

        public NoCvnAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
