/*
 * Expression leaf that ignores the variables map and yields an IntVariable of its fixed value
 * through an error-free Result2.
 */
package app.flags;

import java.util.Map;

import app.json.Result2;

public class IntExpression implements Evaluable {
    public final int value;

    public IntExpression(int value) {
        this.value = value;
    }

    @Override
    public Variable evaluate(Map<String, Variable> map) {
        IntVariable it = new IntVariable(this.value);
        return new Result2<>(it, null).getOrThrow();
    }
}
