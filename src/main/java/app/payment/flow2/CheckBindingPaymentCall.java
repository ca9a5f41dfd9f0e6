/*
 * Deferred call that checks a card-binding payment by its purchase token. When invoked, it builds
 * a CheckPaymentRequest and returns the labeled promise for running it through the client's
 * backend API.
 */
package app.payment.flow2;

import java.util.Objects;
import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Function0, so nothing is sent until invoke is called.
 */
public final class CheckBindingPaymentCall extends Lambda implements Function0 {
    public final CardBindingClient client;
    public final String purchaseToken;

    @Override
    public Object invoke() {

        DiehardBackendApi backendApi = this.client.diehardBackendApi;
        CheckPaymentRequest request = new CheckPaymentRequest(this.purchaseToken);
        Objects.requireNonNull(backendApi);
        Intrinsics.checkNotNullParameter(request, "request");
        // The label "check_binding_payment" names the call, and PaymentRequestCall performs the
        // actual request without retries.
        return CoroutineUtils.labeledCall("check_binding_payment",new PaymentRequestCall(backendApi, request));
    }

    public CheckBindingPaymentCall(CardBindingClient client, String purchaseToken) {
        super(0);
        this.client = client;
        this.purchaseToken = purchaseToken;
    }
}
