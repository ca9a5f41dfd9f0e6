/*
 * Payment-data request that adds a wallet token and a payment method name to the parameters of its
 * parent request.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

public class GooglePayTokenRequest extends SupplyPaymentDataRequest {
    public final String googlePayToken;
    public final String paymentMethod;

    public GooglePayTokenRequest(String token, String purchaseToken, String email, String googlePayToken, String paymentMethod) {
        super(token, purchaseToken, email);
        // Only purchaseToken and email are checked; googlePayToken and paymentMethod are not
        // checked here.
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(email, "email");
        this.googlePayToken = googlePayToken;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public JsonObject2 getParams() {
        // The parent's parameters come first, and the two extra keys are added to that same
        // object.
        JsonObject2 params = super.getParams();
        params.putOptionalString("google_pay_token", this.googlePayToken);
        params.putOptionalString("payment_method", this.paymentMethod);
        return params;
    }

}
