/*
 * Keeps the PaymentApiClient in a public final field so it is set once and checked for null when
 * the holder is built.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class NetworkServiceHolder {
    public final PaymentApiClient networkService;

    public NetworkServiceHolder(PaymentApiClient networkService) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        this.networkService = networkService;
    }
}
