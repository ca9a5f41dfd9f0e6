/*
 * Base for supply_payment_data requests. It adds token, purchase_token and email to the parameters
 * the parent builds; subclasses such as NewSbpTokenRequest call this getParams first and add their
 * own fields on top.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SupplyPaymentDataRequest extends NetworkRequest {
    public final String email;
    public final String purchaseToken;
    public final String token;

    public SupplyPaymentDataRequest(@Nullable String token2, @NotNull String purchaseToken2, @NotNull String email2) {
        Intrinsics.checkNotNullParameter(purchaseToken2, "purchaseToken");
        Intrinsics.checkNotNullParameter(email2, "email");
        this.token = token2;
        this.purchaseToken = purchaseToken2;
        this.email = email2;
    }

    @Override
    @NotNull
    public String getTargetPath() {
        return "supply_payment_data";
    }

    @Override
    @NotNull
    public JsonObject2 getParams() {
        JsonObject2 params = super.getParams();
        // token may be null, so putOptional is used for it. purchase_token and email are
        // null-checked in the constructor and always written.
        params.putOptional("token", this.token);
        params.putString("purchase_token", this.purchaseToken);
        params.putString("email", this.email);
        return params;
    }
}
