/*
 * Parses a JSON reply into a StatusResult by reading it as a map; status, attempts_left, currency
 * and id are read with getString or getInt, while format, amount, status_code and
 * deny_resend_until are read with optString.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardVerificationResponseParser extends Lambda<StatusResult> implements Function1<JsonItem, StatusResult> {

    public static final CardVerificationResponseParser INSTANCE = new CardVerificationResponseParser();

    @Override
    public final StatusResult invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");

        JsonObject2 js = json.asMap();
        final String status = js.getString("status");
        // The getInt result is narrowed with an int cast before it is stored.
        final int attemptsLeft = (int) js.getInt("attempts_left");
        final String currency = js.getString("currency");
        final String format = js.optString("format");
        final String id = js.getString("id");
        final String amount = js.optString("amount");
        final String statusCode = js.optString("status_code");
        final String denyResendUntil = js.optString("deny_resend_until");

        // Argument order follows the read order: status, attempts, currency, format, id, amount,
        // status_code, deny_resend_until.
        return new StatusResult(status, attemptsLeft, currency, format, id, amount, statusCode, denyResendUntil);
    }

    public CardVerificationResponseParser() {
        super(1);
    }
}
