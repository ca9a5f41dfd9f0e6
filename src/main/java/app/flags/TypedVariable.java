package app.flags;

public class TypedVariable {
    public final String name;

    /**
     * Declares a variable name together with its type for expressions.
     */
    public TypedVariable(String name, VariableType type) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
    }

    /** The name the variable is stored under in the variables map. */
    public String getKey() {
        return name;
    }
}
