/*
 * supply_payment_data request that adds payment_method new_sbp_token and an empty cvn to the
 * token, purchase_token and email that the base class writes.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NewSbpTokenRequest extends SupplyPaymentDataRequest {
    public NewSbpTokenRequest(@Nullable String token, @NotNull String purchaseToken, @NotNull String email) {
        super(token, purchaseToken, email);
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(email, "email");
    }

    @Override
    @NotNull
    public JsonObject2 getParams() {
        JsonObject2 params = super.getParams();
        params.putString("payment_method", "new_sbp_token");
        // cvn is sent as an empty string rather than left out.
        params.putString("cvn", "");
        return params;
    }
}
