/*
 * A deferred call that sends check_payment for one purchase token when invoked. It goes through
 * the client's diehard backend, wrapped in RetryingRequest2 and labelled check_sbp_binding_payment
 * for CoroutineUtils.
 */
package app.payment.flow2;

import app.bradenix.coroutines.CoroutineUtils;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One status check of an SBP token binding: check_payment for the binding's purchase token.
 */
public final class SbpStatusCall extends Lambda implements Function0 {
    public final CardBindingClient client;
    public final String purchaseToken;

    public SbpStatusCall(CardBindingClient client, String purchaseToken) {
        super(0);
        this.client = client;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public Object invoke() {
        DiehardBackendApi backendApi = this.client.diehardBackendApi;
        // Fails with NullPointerException when the client has no diehard backend, before any
        // request is built.
        Objects.requireNonNull(backendApi);
        return CoroutineUtils.labeledCall("check_sbp_binding_payment", new RetryingRequest2(backendApi, new CheckPaymentRequest(this.purchaseToken)));
    }
}
