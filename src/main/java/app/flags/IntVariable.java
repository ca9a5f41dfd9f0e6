/*
 * Variable of type Int holding a fixed int. toJson wraps the int in a JsonIntegerItem with the
 * extra arguments false and null.
 */
package app.flags;

import app.json.JsonIntegerItem;
import app.json.JsonItem;

public class IntVariable extends Variable {
    public final int value;

    public IntVariable(int value) {
        super(VariableType.Int);
        this.value = value;
    }

    @Override
    public JsonItem toJson() {
        return new JsonIntegerItem(this.value, false, null);
    }
}
