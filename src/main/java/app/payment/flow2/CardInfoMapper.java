/*
 * Adapts Json.deserialize to the one-argument function shape: invoke casts its argument to
 * JsonItem, rejects null, and parses it with BankCardInfoMapper.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses card info with BankCardInfoMapper. The result is returned without unwrapping.
 */
public final class CardInfoMapper extends Lambda implements Function1 {
    public static final CardInfoMapper INSTANCE = new CardInfoMapper();

    public CardInfoMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object item) {
        JsonItem jsonItem = (JsonItem) item;
        Intrinsics.checkNotNullParameter(jsonItem, "item");
        Intrinsics.checkNotNullParameter(jsonItem, "item");
        // Unlike PaymentMethodsMapper, which calls unwrap on each result, this hands the caller
        // the deserialize outcome itself to unwrap or inspect.
        return Json.deserialize(jsonItem, BankCardInfoMapper.INSTANCE);
    }
}
