/*
 * Builds an SbpPaymentResult from a purchase reply. The status, code and description come from
 * parsing the captured item with PurchaseStatusMapper. The purchase token and form URL are read
 * from the JSON map passed to invoke.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseResultParser extends Lambda<SbpPaymentResult> implements Function1<JsonItem, SbpPaymentResult> {
    public final JsonItem item;

    @Override
    public SbpPaymentResult invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");
        JsonObject2 map = json.asMap();
        JsonItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "item");
        // Status fields are parsed from the captured item, not from json; PurchaseResultMapper
        // supplies the same item for both.
        final PaymentStatus paymentStatus = (PaymentStatus) Json.parse(item, PurchaseStatusMapper.INSTANCE).getOrThrow();
        final String purchaseToken = map.getString("purchase_token");
        final String formUrl = map.getString("form_url");
        // The argument order differs from the local order, with formUrl placed before
        // purchaseToken.
        return new SbpPaymentResult(paymentStatus.status, paymentStatus.statusCode, paymentStatus.statusDesc, formUrl, purchaseToken);
    }

    public PurchaseResultParser(JsonItem jsonItem) {
        super(1);
        this.item = jsonItem;
    }
}
