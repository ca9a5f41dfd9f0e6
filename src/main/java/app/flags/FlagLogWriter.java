/*
 * A callback run per key with that key's set of string values. It copies the values into a new
 * JSON array, serializes the array with the held serializer, and on success stores the resulting
 * string in the shared logs map under the key. A failed serialization leaves that key's map entry
 * untouched, so no error text is ever written.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.FlagSet;
import app.json.JsonArray2;
import app.json.Result2;
import app.json.SerializerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlagLogWriter extends Lambda implements Function2 {
    public final SerializerHolder store;
    public final Map<String, String> logs;

    public FlagLogWriter(SerializerHolder store, Map<String, String> logs) {
        super(2);
        this.store = store;
        this.logs = logs;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FlagSet flagSet = (FlagSet) obj;
        String key = (String) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagSet, "values");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        // A new array on each call keeps one key's values out of another key's output.
        JsonArray2 array = new JsonArray2(null, 1);
        StringListAppender x = new StringListAppender(array);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(x, "action");
        // Values are appended in the set's iteration order, and that order decides the element
        // order in the serialized string.
        Iterator iterator = flagSet.values.iterator();
        while (iterator.hasNext()) {
            x.invoke(iterator.next());
        }
        SerializerHolder store = this.store;
        Objects.requireNonNull(store);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "item");
        // The result carries success or failure, and the value is read and cast to String only on
        // success.
        Result2 b = store.serializer.serialize(array);
        if (b.isSuccess()) {
            CoroutineUtils.putValue(this.logs, key, (String) b.getValue());
        }
        return Unit.INSTANCE;
    }
}
