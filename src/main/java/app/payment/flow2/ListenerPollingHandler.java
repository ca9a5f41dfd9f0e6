/*
 * Drives a status poll that may need the user. observePayment maps each reply to done, retry or
 * failure and fires the user-facing callbacks while waiting; fetchPayment turns a final reply into
 * SUCCESS or a rejection. The three flags belong to the instance and the shown code only ever sets
 * them, so a later payment through the same handler would see no callbacks.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Flows;
import app.json.Promise;
import app.json.RedirectUri;
import app.json.ResolveState;
import app.json.Result2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Polling handler of a payment that may need the user: while the status is wait_for_notification
 * it hands out, once each, the 3-DS page (show3ds), the payment form URL (showPaymentForm) and the
 * challenge (showChallenge), and keeps polling; "success" ends the poll.
 */
public class ListenerPollingHandler implements PaymentApi {
    public final Function1<RedirectUri, Unit> show3ds;
    public final Function1<String, Unit> showPaymentForm;
    public final Function1<ConfirmationEvent, Unit> showChallenge;
    /**
     * Each flag is set before its callback runs, so a callback that throws is still not repeated
     * on the next reply.
     */
    public boolean redirectShown;
    public boolean paymentFormShown;
    public boolean challengeShown;

    public ListenerPollingHandler(Function1<? super RedirectUri, Unit> show3ds, Function1<? super String, Unit> showPaymentForm, Function1<? super ConfirmationEvent, Unit> showChallenge) {
        Intrinsics.checkNotNullParameter(show3ds, "show3ds");
        Intrinsics.checkNotNullParameter(showPaymentForm, "showPaymentForm");
        Intrinsics.checkNotNullParameter(showChallenge, "showChallenge");
        // The casts only narrow the stored type; each field is invoked only with its declared
        // argument type.
        this.show3ds = (Function1<RedirectUri, Unit>) show3ds;
        this.showPaymentForm = (Function1<String, Unit>) showPaymentForm;
        this.showChallenge = (Function1<ConfirmationEvent, Unit>) showChallenge;
    }

    @Override
    public Promise<PaymentStatus2> fetchPayment(PaymentResult2 response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (Intrinsics.areEqual(response.status, "success")) {
            return Flows.resolve(PaymentStatus2.SUCCESS);
        }
        return Flows.reject(PaymentErrors.forStatus(response.status));
    }

    @Override
    public Result2<ResolveState> observePayment(PaymentResult2 response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (Intrinsics.areEqual(response.status, "success")) {
            return CoroutineUtils.success(ResolveState.done);
        }
        // Any status other than success and wait_for_notification ends the poll with a failure
        // that names that status.
        if (!Intrinsics.areEqual(response.status, "wait_for_notification")) {
            return CoroutineUtils.failure(PaymentErrors.unexpectedStatus(response));
        }
        // Within one reply the order is 3-DS page, then payment form, then challenge. Example: a
        // waiting reply with a redirect calls show3ds and retries. The next waiting reply with the
        // same redirect calls nothing and retries, and success gives done.
        if (response.redirect3dsUrl != null && !this.redirectShown) {
            this.redirectShown = true;
            this.show3ds.invoke(new RedirectUri(response.redirect3dsUrl));
        }
        if (response.processingPaymentFormUrl != null && !this.paymentFormShown) {
            this.paymentFormShown = true;
            this.showPaymentForm.invoke(response.processingPaymentFormUrl);
        }
        if (response.challengeInfo != null && !this.challengeShown) {
            this.challengeShown = true;
            this.showChallenge.invoke(response.challengeInfo);
        }
        return CoroutineUtils.success(ResolveState.retry);
    }
}
