/*
 * Visitor that turns each key/value pair into a JSON member string and appends it to a shared
 * list.
 */
package app.json;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonEntryWriter extends Lambda<Unit> implements Function2<JsonItem, String, Unit> {
    public final List<String> entries;

    public JsonEntryWriter(List<String> list) {
        super(2);
        this.entries = list;
    }

    @Override
    public Unit invoke(JsonItem jsonItem, String s) {
        JsonItem jsonItem2 = jsonItem;
        String s2 = s;
        Intrinsics.checkNotNullParameter(jsonItem2, "value");
        Intrinsics.checkNotNullParameter(s2, "key");
        List<String> list = this.entries;
        // Appends in call order, so the list keeps the order in which pairs were visited.
        list.add("\"" + s2 + "\": " + Json.toJson(jsonItem2));
        return Unit.INSTANCE;
    }
}
