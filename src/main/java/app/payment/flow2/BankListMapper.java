/*
 * Kotlin-style one-argument lambda that parses a JSON item by passing it to Json.parse with
 * BankAppsMapper. CardListRepository uses its shared INSTANCE as the reply mapper when it loads
 * the bank list.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BankListMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final BankListMapper INSTANCE = new BankListMapper();

    @Override
    public Object invoke(JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, BankAppsMapper.INSTANCE);
    }

    public BankListMapper() {
        super(1);
    }
}
