package app.json;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON object item: its fields in insertion order.
 */
public class JsonObject2 extends JsonItem {
    public final Map<String, JsonItem> fields;
    /** The same map as fields, under the name the payment callers read. */
    public final Map<String, JsonItem> map;

    public JsonObject2(Map<String, JsonItem> fields) {
        super(JsonType.map);
        this.fields = fields;
        this.map = fields;
    }

    public JsonObject2() {
        this(new LinkedHashMap<>());
    }

    /**
     * Default-argument form: mask bit 1 starts with no fields.
     */
    public JsonObject2(Map<String, JsonItem> fields, int mask) {
        this((mask & 1) != 0 || fields == null ? new LinkedHashMap<>() : fields);
    }

    public JsonItem get(String key) {
        return this.fields.get(key);
    }

    public JsonObject2 put(String key, JsonItem value) {
        this.fields.put(key, value);
        return this;
    }

    public JsonObject2 put(String key, String value) {
        return putString(key, value);
    }

    /** The name the SBP bank choice uses for put with a JSON value. */
    public JsonObject2 putJson(String key, JsonItem value) {
        return put(key, value);
    }

    public JsonObject2 putString(String key, String value) {
        return put(key, new StringValue(value));
    }

    public JsonObject2 putBoolean(String key, boolean value) {
        return put(key, new JsonBoolean(value));
    }

    public JsonObject2 putInt(String key, long value) {
        return put(key, new JsonIntegerItem(value, false, null));
    }

    /**
     * A null value leaves the key out.
     */
    public JsonObject2 putNullableString(String key, String value) {
        return value == null ? this : putString(key, value);
    }

    public int size() {
        return this.fields.size();
    }

    private JsonItem require(String key, JsonType kind) {
        JsonItem item = this.fields.get(key);
        if (item == null || item.kind != kind) {
            throw JsonItemException.mapKeyError(this, key, kind);
        }
        return item;
    }

    public String getString(String key) {
        return ((StringValue) require(key, JsonType.string)).text;
    }

    public boolean getBoolean(String key) {
        return ((JsonBoolean) require(key, JsonType.BOOLEAN)).value;
    }

    public long getInt(String key) {
        return ((JsonIntegerItem) require(key, JsonType.integer)).value;
    }

    public JsonArray2 getArray(String key) {
        return (JsonArray2) require(key, JsonType.array);
    }

    /**
     * Null when the key is missing or holds another kind.
     */
    public String optString(String key) {
        JsonItem item = this.fields.get(key);
        return item != null && item.kind == JsonType.string ? ((StringValue) item).text : null;
    }

    public String tryGetString(String key) {
        return optString(key);
    }

    public Long optInt(String key) {
        JsonItem item = this.fields.get(key);
        return item != null && item.kind == JsonType.integer ? Long.valueOf(((JsonIntegerItem) item).value) : null;
    }

    public JsonArray2 optArray(String key) {
        JsonItem item = this.fields.get(key);
        return item != null && item.kind == JsonType.array ? (JsonArray2) item : null;
    }

    // Other names the payment callers use for the members above.
    public JsonObject2 putItem(String key, JsonItem value) {
        return put(key, value);
    }

    public JsonObject2 putObject(String key, JsonObject2 value) {
        return put(key, value);
    }

    public JsonObject2 putOptionalString(String key, String value) {
        return putNullableString(key, value);
    }

    public JsonObject2 putOptional(String key, String value) {
        return putNullableString(key, value);
    }

    public String getStringOrNull(String key) {
        return optString(key);
    }

    public JsonItem tryGet(String key) {
        return get(key);
    }

    public JsonItem getItem(String key) {
        return get(key);
    }

    /**
     * Null when the key is missing or holds another kind, as optString.
     */
    public String getStringValue(String key) {
        return optString(key);
    }

    public JsonObject2 setString(String key, String value) {
        return putString(key, value);
    }

    /**
     * The value under key, or defaultValue when the key is missing or holds another kind.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        JsonItem item = this.fields.get(key);
        return item != null && item.kind == JsonType.BOOLEAN ? ((JsonBoolean) item).value : defaultValue;
    }

    /**
     * The items of the array under key, or defaultValue when the key is missing or holds another
     * kind.
     */
    public List<JsonItem> getArray(String key, List<JsonItem> defaultValue) {
        JsonArray2 array = optArray(key);
        return array != null ? array.items : defaultValue;
    }
}
