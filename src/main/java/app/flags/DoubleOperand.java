/*
 * Expression leaf that ignores the variables map and yields a DoubleLiteral of its fixed value. It
 * wraps the value in a Result2 with a null error and unwraps it with getOrThrow.
 */
package app.flags;

import app.json.Result2;

import java.util.Map;

public class DoubleOperand implements Evaluable {
    public final double value;

    public DoubleOperand(double value) {
        this.value = value;
    }

    @Override
    public Variable evaluate(Map<String, Variable> variables) {
        DoubleLiteral it = new DoubleLiteral(value);
        return new Result2<>(it, null).getOrThrow();
    }
}
