package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps the NetworkService that CardBindingClient uses for card bind and unbind calls.
 */
public class DiehardBackendApi {

    public final NetworkService networkService;

    public DiehardBackendApi(NetworkService networkService) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        this.networkService = networkService;
    }
}
