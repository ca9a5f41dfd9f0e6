/*
 * JSON number stored as a double, tagged with the number type.
 */
package app.json;

public class NumberValue extends JsonItem {
    public final double number;

    public NumberValue(double d) {
        super(JsonType.number);
        this.number = d;
    }
}
