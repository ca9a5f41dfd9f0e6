/*
 * Wraps a required, non-null map from parameter names to their variable values.
 */
package app.flags;

import java.util.Map;

public class ParameterMap {
    public final Map<String, Variable> parameters;

    public ParameterMap(Map<String, Variable> parameters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.parameters = parameters;
    }
}
