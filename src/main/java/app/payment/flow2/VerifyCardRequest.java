package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mobile-backend "verify_binding" for a card that is already bound: the card id, and the service
 * token when the client has one.
 */
public class VerifyCardRequest extends NetworkRequest {
    public final String cardId;
    public final String serviceToken;

    public VerifyCardRequest(String cardId, String serviceToken) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        this.cardId = cardId;
        this.serviceToken = serviceToken;
    }

    @Override
    public JsonObject2 getParams() {
        JsonObject2 params = super.getParams();
        params.putString("card_id", this.cardId);
        params.putOptional("service_token", this.serviceToken);
        return params;
    }

    @Override
    public String getTargetPath() {
        return "verify_binding";
    }
}
