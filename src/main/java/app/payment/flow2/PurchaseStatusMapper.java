/*
 * Shared lambda that reads a JSON object's status, status_code and status_desc into a
 * PaymentStatus.
 */
package app.payment.flow2;

import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseStatusMapper extends Lambda<PaymentStatus> implements Function1<JsonItem, PaymentStatus> {
    public static final PurchaseStatusMapper INSTANCE = new PurchaseStatusMapper();

    @Override
    public PaymentStatus invoke(JsonItem json) {
        Intrinsics.checkNotNullParameter(json, "json");
        JsonObject2 map = json.asMap();
        // status is read with getString and then null-checked by PaymentStatus, so it is required;
        // the other two fields use optString.
        String status = map.getString("status");
        return new PaymentStatus(status, map.optString("status_code"), map.optString("status_desc"));
    }

    public PurchaseStatusMapper() {
        super(1);
    }
}
