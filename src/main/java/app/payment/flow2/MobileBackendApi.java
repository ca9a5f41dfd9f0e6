package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the NetworkService that CardBindingClient uses for card verification and SBP requests.
 */
public class MobileBackendApi {

    public final NetworkService networkService;

    public MobileBackendApi(NetworkService s) {
        Intrinsics.checkNotNullParameter(s, "networkService");
        this.networkService = s;
    }
}
