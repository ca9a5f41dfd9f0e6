/*
 * JSON null value, tagged with the null type and carrying no payload.
 */
package app.json;

public class NullValue extends JsonItem {
    public NullValue() {
        super(JsonType.nullItem);
    }
}
