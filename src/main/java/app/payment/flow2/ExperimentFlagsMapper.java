package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses a JSON item into the type of the PaymentSessionState companion, with the decoder
 * InitPaymentDecoder uses for the init_payment reply.
 */
public final class ExperimentFlagsMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final ExperimentFlagsMapper INSTANCE = new ExperimentFlagsMapper();

    @Override
    public Object invoke(JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PaymentSessionState.Companion companion = PaymentSessionState.companion;
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, InitPaymentDecoder.Decoder.INSTANCE);
    }

    public ExperimentFlagsMapper() {
        super(1);
    }
}
