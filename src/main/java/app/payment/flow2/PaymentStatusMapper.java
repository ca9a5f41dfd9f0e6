/*
 * One-argument lambda that parses a JSON item with StatusResultParser through Json.parse.
 * CheckPaymentCall and ConfirmPaymentCall pass its INSTANCE as the reply mapper for their network
 * requests.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentStatusMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final PaymentStatusMapper INSTANCE = new PaymentStatusMapper();

    @Override
    public Object invoke(JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, StatusResultParser.instance);
    }

    public PaymentStatusMapper() {
        super(1);
    }
}
