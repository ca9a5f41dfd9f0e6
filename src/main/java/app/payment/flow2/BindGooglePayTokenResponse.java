package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reply to binding a Google Pay token: the payment method id and its data.
 */
public class BindGooglePayTokenResponse {
    public final String paymethodId;
    public final String paymethodData;

    public BindGooglePayTokenResponse(String paymethodId, String paymethodData) {
        Intrinsics.checkNotNullParameter(paymethodId, "paymethodId");
        Intrinsics.checkNotNullParameter(paymethodData, "paymethodData");
        this.paymethodId = paymethodId;
        this.paymethodData = paymethodData;
    }
}
