/*
 * A shared one-argument function that maps a JSON item through RawItemSchema with Json.map.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RawItemMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final RawItemMapper INSTANCE = new RawItemMapper();

    public RawItemMapper() {
        super(1);
    }

    @Override
    public Object invoke(JsonItem jsonItem) {
        JsonItem jsonItem2 = jsonItem;
        Intrinsics.checkNotNullParameter(jsonItem2, "item");
        Intrinsics.checkNotNullParameter(jsonItem2, "item");
        // The mapped result is returned as an Object, so no result type is fixed here.
        return Json.map(jsonItem2, RawItemSchema.INSTANCE);
    }
}
