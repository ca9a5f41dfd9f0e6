package app.json;

public class JsonBoolean extends JsonItem {
    public final boolean value;

    public JsonBoolean(boolean value) {
        super(JsonType.BOOLEAN);
        this.value = value;
    }
}
