/*
 * Request for the check_payment path that adds the purchase token to the base card-binding
 * parameters.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

public class CheckPaymentRequest extends CardBindingRequest {
    public final String purchaseToken;

    public CheckPaymentRequest(String purchaseToken) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.purchaseToken = purchaseToken;
    }

    @Override
    public JsonObject2 buildParams() {
        // Starting from the parent's parameters keeps its fields in the body, and purchase_token
        // is added on top of them.
        JsonObject2 params = super.buildParams();
        params.putString("purchase_token", this.purchaseToken);
        return params;
    }

    @Override
    public String getTargetPath() {
        return "check_payment";
    }
}
