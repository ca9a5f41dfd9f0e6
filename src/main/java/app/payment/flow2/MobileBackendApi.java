package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the PaymentApiClient that CardBindingClient uses for card verification and SBP requests.
 */
public class MobileBackendApi {

    public final PaymentApiClient networkService;

    public MobileBackendApi(PaymentApiClient s) {
        Intrinsics.checkNotNullParameter(s, "networkService");
        this.networkService = s;
    }
}
