package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the "unbind_card" reply into an UnbindCardResponse.
 */
public final class UnbindCardResponseParser extends Lambda implements Function1 {
    public static final UnbindCardResponseParser INSTANCE = new UnbindCardResponseParser();

    public UnbindCardResponseParser() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        JsonItem item = (JsonItem) o;
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.deserialize(item, UnbindCardResponseDecoder.INSTANCE);
    }

    /** Checks that the reply carries a status. */
    public static final class UnbindCardResponseDecoder extends Lambda<UnbindCardResponse> implements Function1<JsonItem, UnbindCardResponse> {
        public static final UnbindCardResponseDecoder INSTANCE = new UnbindCardResponseDecoder();

        public UnbindCardResponseDecoder() {
            super(1);
        }

        @Override
        public UnbindCardResponse invoke(JsonItem json) {
            Intrinsics.checkNotNullParameter(json, "json");
            // The reply must still be an object with a status; nothing of it is kept.
            PurchaseStatusMapper.INSTANCE.invoke(json);
            return new UnbindCardResponse();
        }
    }
}
