/*
 * Interprets payment status responses for an SBP flow under a chosen ResolveStrategy. fetchPayment
 * maps a response to a resolved SUCCESS or a rejection. observePayment drives polling and answers
 * done, retry or a failure. On the first wait_for_notification response that carries a form URL,
 * it validates the URL and passes it to paymentFormCallback. The urlHandled flag is per-instance,
 * so each instance attempts delivery at most once.
 */
package app.payment.flow2;

import android.net.Uri;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Flows;
import app.json.StringSource;
import app.json.Promise;
import app.json.ResolveState;
import app.json.Result2;
import app.json.UriStringSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.net.URI;

public class SbpRedirectHandler implements PaymentApi {
    public final ResolveStrategy strategy;
    public final Function1<StringSource, Unit> paymentFormCallback;
    // Set once the payment form URL has been passed to the callback
    public boolean urlHandled;

    public SbpRedirectHandler(ResolveStrategy strategy, Function1<? super StringSource, Unit> paymentFormCallback) {
        super();
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        Intrinsics.checkNotNullParameter(paymentFormCallback, "paymentFormCallback");
        this.strategy = strategy;
        this.paymentFormCallback = (Function1<StringSource, Unit>) paymentFormCallback;
    }

    @Override // app.payment.flow2.PaymentApi
    public Promise<PaymentStatus2> fetchPayment(PaymentResult2 response) {
        Promise<PaymentStatus2> paymentStatus2;
        Promise<PaymentStatus2> promise;
        Intrinsics.checkNotNullParameter(response, "response");
        // wait_for_notification counts as success only under resolveOnSbpUrl; under
        // resolveOnSuccess, or for any other status, the promise rejects with an error built from
        // the status.
        if (Intrinsics.areEqual(response.status, "success") || (Intrinsics.areEqual(response.status, "wait_for_notification") && this.strategy == ResolveStrategy.resolveOnSbpUrl)) {
            paymentStatus2 = Flows.resolve(PaymentStatus2.SUCCESS);
            promise = paymentStatus2;
        } else {
            paymentStatus2 = Flows.reject(PaymentErrors.forStatus(response.status));
            promise = paymentStatus2;
        }
        return promise;
    }

    @Override // app.payment.flow2.PaymentApi
    public Result2<ResolveState> observePayment(PaymentResult2 response) {
        Result2<ResolveState> result;
        Intrinsics.checkNotNullParameter(response, "response");
        if (Intrinsics.areEqual(response.status, "success")) {
            result = CoroutineUtils.success(ResolveState.done);
        } else if (Intrinsics.areEqual(response.status, "wait_for_notification")) {
            try {
                String url = response.processingPaymentFormUrl;
                // Polling continues while no URL has arrived yet, or once the URL has already been
                // taken.
                if (url == null || this.urlHandled) {
                    return CoroutineUtils.success(ResolveState.retry);
                }
                // The flag is set before the URL is validated, so after an invalid URL later
                // responses return retry rather than failing again.
                this.urlHandled = true;
                Intrinsics.checkNotNullParameter(url, "value");
                StringSource paymentFormSource = null;
                try {
                    // Parsing with java.net.URI first rejects malformed strings, and any exception
                    // leaves paymentFormSource null.
                    String parsedAndValidUri = new URI(url).toString();
                    Intrinsics.checkNotNullExpressionValue(parsedAndValidUri, "URI(value).toString()");
                    Uri uri = Uri.parse(parsedAndValidUri);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(parsedAndValidUri)");
                    paymentFormSource = new UriStringSource(uri);
                } catch (Throwable ignored) {
                }
                if (paymentFormSource == null) {
                    String formUrl = response.processingPaymentFormUrl;
                    Intrinsics.checkNotNull(formUrl);
                    return CoroutineUtils.failure(PaymentErrors.invalidValue(formUrl, "paymentFormUrl", response));
                }
                this.paymentFormCallback.invoke(paymentFormSource);
                // Under resolveOnSbpUrl, delivering the form ends observation; under
                // resolveOnSuccess, polling continues until the status is success.
                if (this.strategy == ResolveStrategy.resolveOnSbpUrl) {
                    result = CoroutineUtils.success(ResolveState.done);
                } else {
                    result = CoroutineUtils.success(ResolveState.retry);
                }
                return result;
            } catch (RuntimeException e) {
                return CoroutineUtils.failure(PaymentErrors.fromException(response, e));
            }
        } else {
            // Any status other than success or wait_for_notification is a failure.
            return CoroutineUtils.failure(PaymentErrors.unexpectedStatus(response));
        }
        return result;
    }
}
