/*
 * An expression leaf that looks up its name in the variable map when evaluated. It returns the
 * bound Variable, or throws UnknownVariableException through Result2.getOrThrow when the map is
 * null or lacks the name.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import app.json.Result2;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class VariableNode implements Evaluable {
    public final String name;

    public VariableNode(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public Variable evaluate(Map<String, Variable> variables) {
        if (variables != null && CoroutineUtils.has(variables, this.name)) {
            Object var = variables.get(this.name);
            Intrinsics.checkNotNull(var);
            return (Variable) new Result2<>(var, null).getOrThrow();
        }
        String name = this.name;
        UnknownVariableException error = new UnknownVariableException(name);
        return (Variable) new Result2<>(null, error).getOrThrow();
    }
}
