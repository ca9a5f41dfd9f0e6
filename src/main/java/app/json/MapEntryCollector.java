/*
 * A two-argument function for walking entries: each call applies the captured transform to value
 * and passes the captured map, that result and acc to CoroutineUtils.putEntry, then returns Unit.
 * The map is held by reference across calls.
 */
package app.json;

import java.util.Map;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapEntryCollector extends Lambda implements Function2 {
    public final Map $this_mapEntries;
    public final Function1 $transform;

    public MapEntryCollector(Map map, Function1 function1) {
        super(2);
        this.$this_mapEntries = map;
        this.$transform = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object acc, Object value) {
        CoroutineUtils.putEntry(this.$this_mapEntries, this.$transform.invoke(value), acc);
        return Unit.INSTANCE;
    }
}
