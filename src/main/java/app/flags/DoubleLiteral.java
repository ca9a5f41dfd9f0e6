/*
 * A double-typed variable that holds a fixed value and serializes to JSON as a number.
 */
package app.flags;

import app.json.JsonItem;
import app.json.NumberValue;

public class DoubleLiteral extends Variable {
    public final double value;

    public DoubleLiteral(double d) {
        super(VariableType.Double);
        this.value = d;
    }

    @Override
    public JsonItem toJson() {
        return new NumberValue(this.value);
    }
}
