package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a binding's check_payment reply: the bound card (payment_method, empty while the binding
 * is not done) and its alias.
 */
public final class CheckPaymentResponseDecoder extends Lambda<DiehardFailureResponse> implements Function1<JsonItem, DiehardFailureResponse> {
    public static final CheckPaymentResponseDecoder INSTANCE = new CheckPaymentResponseDecoder();

    public CheckPaymentResponseDecoder() {
        super(1);
    }

    @Override
    public DiehardFailureResponse invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");
        JsonObject2 fields = json.asMap();
        String cardId = fields.optString("payment_method");
        return new DiehardFailureResponse(cardId == null ? "" : cardId, fields.optString("card_alias"));
    }
}
