/*
 * Adapts Json.deserialize to the one-argument function shape: invoke casts its argument to
 * JsonItem, rejects null and parses it with PurchaseTokenResponseMapper.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PurchaseTokenMapper extends Lambda implements Function1 {
    public static final PurchaseTokenMapper INSTANCE = new PurchaseTokenMapper();

    public PurchaseTokenMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        JsonItem jsonItem = (JsonItem) item;
        Intrinsics.checkNotNullParameter(jsonItem, "item");
        Intrinsics.checkNotNullParameter(jsonItem, "item");
        // The deserialize outcome is returned without unwrapping, leaving failure handling to the
        // caller.
        return Json.deserialize(jsonItem, PurchaseTokenResponseMapper.INSTANCE);
    }
}
