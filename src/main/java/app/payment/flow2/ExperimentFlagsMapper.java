package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses experiment flags from a JSON item with a FlagsMapper built around the PaymentSessionState
 * companion.
 */
public final class ExperimentFlagsMapper extends Lambda<Object> implements Function1<JsonItem, Object> {
    public static final ExperimentFlagsMapper INSTANCE = new ExperimentFlagsMapper();

    @Override
    public Object invoke(JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PaymentSessionState.Companion companion = PaymentSessionState.companion;
        Intrinsics.checkNotNullParameter(item, "item");
        return Json.parse(item, new FlagsMapper(companion));
    }

    public ExperimentFlagsMapper() {
        super(1);
    }
}
