package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads a binding's check_payment reply: the bound card (payment_method) and its alias once the
 * status is "success", an empty card id and the 3-D Secure page (redirect_3ds_url), if any, while it
 * is "wait_for_notification"; any other status fails the binding with its status error.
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
        String status = fields.getString("status");
        if ("wait_for_notification".equals(status)) {
            return new DiehardFailureResponse("", null, fields.optString("redirect_3ds_url"));
        }
        if (!"success".equals(status)) {
            throw PaymentErrors.forStatus(status);
        }
        String cardId = fields.optString("payment_method");
        return new DiehardFailureResponse(cardId == null ? "" : cardId, fields.optString("card_alias"), null);
    }
}
