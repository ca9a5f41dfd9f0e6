package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Removes a bound card of the payer: "unbind_card" with the payer's token and the card id.
 */
public class UnbindCardRequest extends CardBindingRequest {
    public final String token;
    public final String cardId;

    public UnbindCardRequest(String token, String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.token = token;
        this.cardId = cardId;
    }

    @Override
    public JsonObject2 buildParams() {
        JsonObject2 data = super.buildParams();
        data.putNullableString("token", this.token);
        data.putString("card", this.cardId);
        return data;
    }

    @Override
    public String getTargetPath() {
        return "unbind_card";
    }
}
