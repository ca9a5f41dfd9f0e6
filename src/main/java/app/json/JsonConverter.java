package app.json;

/**
 * The name the SDK's services component uses for {@link JsonSerializer}.
 */
public class JsonConverter extends JsonSerializer {
    public JsonConverter() {
        super();
    }
}
