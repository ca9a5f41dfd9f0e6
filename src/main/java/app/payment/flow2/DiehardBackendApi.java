package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the PaymentApiClient that CardBindingClient uses for card bind and unbind calls.
 */
public class DiehardBackendApi {

    public final PaymentApiClient networkService;

    public DiehardBackendApi(PaymentApiClient networkService) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        this.networkService = networkService;
    }
}
