/*
 * Parses a JSON item through Json.parse using a new PurchaseResultParser that holds the same item,
 * so the parser can read that item again for the status fields.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseResultMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final PurchaseResultMapper INSTANCE = new PurchaseResultMapper();

    @Override
    public Object invoke(JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, new PurchaseResultParser(item));
    }

    public PurchaseResultMapper() {
        super(1);
    }
}
