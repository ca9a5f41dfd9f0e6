/*
 * Runs as the body of a promise that yields a Google Pay token string. invoke first installs a
 * ResultCallback on the shared GooglePayClient that forwards success to resolve and failure to
 * reject, and only then asks the client to request payment for the stored order details. Because
 * the callback goes in before requestPayment, the result finds this promise's handlers whenever
 * the client delivers it.
 */
package app.pay.googlepay.wrapper;

import app.json.EvaluationException;
import app.json.Promise;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import payment.model.PriceResult;

/**
 * Body of a Google Pay request promise: the client's pending callback settles the promise with the
 * token JSON (or the error) once the sheet's result arrives, then the sheet is opened.
 */
public final class GooglePayRequest extends Lambda<Unit> implements Function3<Promise<String>, Function1<? super String, Unit>, Function1<? super EvaluationException, Unit>, Unit> {
    public final GooglePayClient client;
    public final PriceResult orderDetails;

    public GooglePayRequest(GooglePayClient client, PriceResult orderDetails) {
        // Arity three matches the promise, resolve and reject arguments of invoke.
        super(3);
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(orderDetails, "orderDetails");
        this.client = client;
        this.orderDetails = orderDetails;
    }

    @Override
    public Unit invoke(Promise<String> promise, final Function1<? super String, Unit> resolve, final Function1<? super EvaluationException, Unit> reject) {
        Intrinsics.checkNotNullParameter(promise, "promise");
        Intrinsics.checkNotNullParameter(resolve, "resolve");
        Intrinsics.checkNotNullParameter(reject, "reject");
        // pendingCallback is a single field, so a second invoke replaces the callback of the
        // first, and only the latest promise gets settled.
        this.client.pendingCallback = new ResultCallback<String, EvaluationException>() {
            @Override
            public void onError(EvaluationException error) {
                reject.invoke(error);
            }

            @Override
            public void onSuccess(String token) {
                resolve.invoke(token);
            }
        };
        this.client.requestPayment(this.orderDetails);
        return Unit.INSTANCE;
    }
}
