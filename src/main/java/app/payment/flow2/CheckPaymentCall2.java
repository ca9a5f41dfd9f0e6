/*
 * A deferred zero-argument call: when invoked, it builds a check-payment request for the held
 * payment id and hands it, wrapped under the name check_payment, to a retrying request on the
 * client's backend API.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckPaymentCall2 extends Lambda<Object> implements Function0<Object> {
    public final CardBindingClient api;
    public final String paymentId;

    public CheckPaymentCall2(CardBindingClient cardBindingClient, String str) {
        // Arity 0: invoke takes no arguments.
        super(0);
        api = cardBindingClient;
        paymentId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        DiehardBackendApi diehardBackendApi = api.diehardBackendApi;
        CheckPaymentRequest checkPaymentRequest = new CheckPaymentRequest(paymentId);
        // Throws NullPointerException if the client holds no backend API, before any call is made.
        Objects.requireNonNull(diehardBackendApi);
        Intrinsics.checkNotNullParameter(checkPaymentRequest, "request");
        return CoroutineUtils.namedCall("check_payment", (Function0) new RetryingRequest2(diehardBackendApi, checkPaymentRequest));
    }
}
