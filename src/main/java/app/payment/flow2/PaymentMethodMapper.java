/*
 * Adapts Json.deserialize to the one-argument function shape: invoke casts its argument to
 * JsonItem, rejects null and parses it with StatusResultParser.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodMapper extends Lambda implements Function1 {
    public static final PaymentMethodMapper INSTANCE = new PaymentMethodMapper();

    public PaymentMethodMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        JsonItem jsonItem = (JsonItem) item;
        Intrinsics.checkNotNullParameter(jsonItem, "item");
        Intrinsics.checkNotNullParameter(jsonItem, "item");
        // RequestExecutor passes INSTANCE to networkService.request as its response parser; the
        // outcome is returned without unwrapping.
        return Json.deserialize(jsonItem, StatusResultParser.instance);
    }
}
