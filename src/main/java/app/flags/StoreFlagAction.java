/*
 * Callback, called as (value, key), that stores each flag into a shared map as a ValueLog with a
 * null name and an empty LinkedHashMap.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.JsonItem;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StoreFlagAction extends Lambda implements Function2 {
    public final Map<String, ValueLog> flagConfigurations;

    public StoreFlagAction(Map<String, ValueLog> flagConfigurations) {
        super(2);
        this.flagConfigurations = flagConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JsonItem value = (JsonItem) obj;
        String key = (String) obj2;
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(key, "key");
        // Unlike FlagConfigStoreFunction, no source event is attached here. Each entry therefore
        // gets its own fresh empty map rather than a set of logs shared across an event.
        CoroutineUtils.putInMap(flagConfigurations, key, new ValueLog(null, new LinkedHashMap(), value));
        return Unit.INSTANCE;
    }
}
