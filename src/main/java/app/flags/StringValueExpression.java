/*
 * Expression leaf that ignores the variables map and yields a StringVariable of its fixed text
 * through an error-free Result2.
 */
package app.flags;

import app.json.Result2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class StringValueExpression implements Evaluable {

    public final String value;

    public StringValueExpression(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public Variable evaluate(Map<String, Variable> variables) {
        String value = this.value;
        // Repeats the constructor's non-null check on the field, which is already guaranteed
        // non-null at this point.
        Intrinsics.checkNotNullParameter(value, "value");
        StringVariable stringVariable = new StringVariable(value);
        return new Result2<>(stringVariable, null).getOrThrow();
    }
}
