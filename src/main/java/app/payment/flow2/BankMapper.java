/*
 * Kotlin-style one-argument lambda that parses a JSON item through Json.parse with
 * PaymentMethodsMapper. It returns the result typed as Object, so it fits any Function1<JsonItem,
 * Object> slot.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final BankMapper INSTANCE = new BankMapper();

    @Override
    public Object invoke(JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, PaymentMethodsMapper.INSTANCE);
    }

    public BankMapper() {
        super(1);
    }
}
