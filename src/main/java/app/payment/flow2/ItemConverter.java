/*
 * Parses one JsonItem into a Result2 of PaymentResult2 using PaymentResultMapper. RetryingRequest2
 * passes the shared INSTANCE to the network service as the response converter for check-payment
 * requests.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.Result2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ItemConverter extends Lambda<Result2<PaymentResult2>> implements Function1<JsonItem, Result2<PaymentResult2>> {
    public static final ItemConverter INSTANCE = new ItemConverter();

    public ItemConverter() {
        super(1);
    }

    @NotNull
    public Result2<PaymentResult2> invoke(@NotNull JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, PaymentResultMapper.INSTANCE);
    }
}
