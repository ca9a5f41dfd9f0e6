package app.json;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON array item.
 */
public class JsonArray2 extends JsonItem {
    public final List<JsonItem> items;

    public JsonArray2(List<JsonItem> items) {
        super(JsonType.array);
        this.items = items;
    }

    /**
     * Default-argument form: mask bit 1 starts with an empty list.
     */
    public JsonArray2(List<JsonItem> items, int mask) {
        this((mask & 1) != 0 || items == null ? new ArrayList<>() : items);
    }

    public JsonArray2() {
        this(new ArrayList<>());
    }
}
