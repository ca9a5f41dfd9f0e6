/*
 * A two-argument callback, called with a JSON value and its key, that records each pair in the
 * shared map as a ValueLog. Each ValueLog has a null first field and a new empty map.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ExposedFlagMapper extends Lambda implements Function2 {
    public final Map<String, ValueLog> entries;

    public ExposedFlagMapper(Map<String, ValueLog> map) {
        super(2);
        this.entries = map;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        JsonItem value = (JsonItem) obj;
        String key = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // Each entry gets its own new LinkedHashMap, so no two entries share a log map.
        CoroutineUtils.putValue(this.entries, key, new ValueLog(null, new LinkedHashMap<>(), value));
        return Unit.INSTANCE;
    }
}
