/*
 * A one-argument callback that wraps each string it receives as a JSON string value and appends it
 * to the held array. FlagLogWriter then serializes that array.
 */
package app.flags;

import app.json.JsonArray2;
import app.json.StringValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class StringListAppender extends Lambda implements Function1 {
    public final JsonArray2 list;

    public StringListAppender(JsonArray2 jsonArray) {
        super(1);
        this.list = jsonArray;
    }

    @Override
    public Object invoke(Object obj) {
        String value = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        JsonArray2 list = this.list;
        Objects.requireNonNull(list);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // Appends in call order and never removes, so repeated calls with the same string add
        // duplicate elements.
        list.items.add(new StringValue(value));
        return Unit.INSTANCE;
    }
}
