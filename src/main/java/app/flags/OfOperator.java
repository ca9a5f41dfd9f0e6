package app.flags;

import app.bradenix.coroutines.CoroutineUtils;
import java.util.Map;

/**
 * Only a string on the left with a map on the right passes: the result is the map's value under
 * that key, and a key the map lacks throws UnknownVariableException. Every other type pair throws.
 */
public class OfOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable1, "variable1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variable2, "variable2");
        if (variable1.type == VariableType.String_ && variable2.type == VariableType.Map) {
            Map<String, String> map = variable2.asMap();
            String key = variable1.asString();
            return new StringVariable(CoroutineUtils.throwIfNull(map.get(key), new UnknownVariableException(key)));
        }
        throw new IncompatibleTypesException(variable1.type, variable2.type);
    }
}
