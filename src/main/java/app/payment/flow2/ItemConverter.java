package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ItemConverter extends Lambda<String> implements Function1<JsonItem, String> {
    public static final ItemConverter INSTANCE = new ItemConverter();

    public ItemConverter() {
        super(1);
    }

    @NotNull
    public String invoke(@NotNull JsonItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(item, "item");
        // Serialises the item with H2Provider. The repeated null check has no effect on the
        // result.
        return Json.stringify(item, H2Provider.INSTANCE);
    }
}
