/*
 * Holds the preference store, the serializer and a mutable map of flag names to JSON values that
 * keeps insertion order. FlagStoreSetter writes into the map, and FlagDeserializer uses the
 * serializer.
 */
package app.flags;

import app.json.JsonItem;
import app.json.PreferenceStore;
import app.json.SerializerHolder;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class FlagStore {

    public final PreferenceStore prefs;
    public final SerializerHolder serializer;
    public final Map<String, JsonItem> flags;

    public FlagStore(PreferenceStore prefs, SerializerHolder serializer) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.prefs = prefs;
        this.serializer = serializer;
        this.flags = new LinkedHashMap<>();
    }
}
