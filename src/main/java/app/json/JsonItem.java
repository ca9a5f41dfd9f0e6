/*
 * Base for JSON values tagged with a JsonType kind, with helpers that cast only after checking
 * that kind.
 */
package app.json;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class JsonItem {
    public final JsonType kind;

    public JsonItem(JsonType kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        this.kind = kind;
    }

    /**
     * Returns this as a map item when kind is map, otherwise null without throwing.
     */
    public JsonObject2 asMapOrNull() {
        JsonType jsonType = this.kind;
        JsonObject2 unsafeCast = jsonType == JsonType.map ? (JsonObject2) this : null;
        return unsafeCast;
    }

    public JsonObject2 asMap() {
        JsonObject2 it = asMapOrNull();
        // The cast error, with the item rendered by JsonPrinter, is built before throwIfNull runs,
        // so it is built on every call, even a successful one.
        CoroutineUtils.throwIfNull(it, JsonItemException.kindCastError(this, JsonType.map));
        return it;
    }

    public StringValue asString() {
        JsonType jsonType = this.kind;
        JsonType jsonType2 = JsonType.string;
        StringValue it = jsonType == jsonType2 ? (StringValue) this : null;
        CoroutineUtils.throwIfNull(it, JsonItemException.kindCastError(this, jsonType2));
        return it;
    }
}
