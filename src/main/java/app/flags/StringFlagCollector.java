/*
 * A callback over (JSON value, name) pairs that copies only string-typed values into the shared
 * map as plain text. Values of any other JSON kind are skipped without error.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;
import app.json.JsonType;
import app.json.StringValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class StringFlagCollector extends Lambda implements Function2 {
    public final Map<String, String> map;

    public StringFlagCollector(Map<String, String> map) {
        super(2);
        this.map = map;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        JsonItem valueJson = (JsonItem) obj;
        String str = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueJson, "valueJson");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        // Example: name a with string "on" stores a mapped to on. Name b with a number leaves the
        // map untouched, so b stays absent or keeps whatever value it had.
        if (valueJson.kind == JsonType.string) {
            String value = ((StringValue) valueJson).text;
            CoroutineUtils.putValue(this.map, str, value);
        }
        return Unit.INSTANCE;
    }
}
