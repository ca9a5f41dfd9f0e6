/*
 * A supply-payment-data request for SBP QR payments: it takes the base request parameters and adds
 * the sbp_qr payment method and an empty CVN.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

public class SbpParams extends SupplyPaymentDataRequest {
    public SbpParams(String str, String str2, String str3) {
        super(str, str2, str3);
        Intrinsics.checkNotNullParameter(str2, "purchaseToken");
        Intrinsics.checkNotNullParameter(str3, "email");
    }

    @Override // app.payment.flow2.SupplyPaymentDataRequest
    public JsonObject2 getParams() {
        JsonObject2 requestParams = super.getParams();
        requestParams.putString("payment_method", "sbp_qr");
        // The cvn key is set to an empty string rather than left out, so it is always present.
        requestParams.putString("cvn", "");
        return requestParams;
    }
}
