package app.flags;

public class TypedVariable {
    public final String name;

    /**
     * Declares a variable name together with its type for expressions.
     */
    public TypedVariable(String name, VariableType type) {
        q.e0.c.r_2.f(name, "name");
        q.e0.c.r_2.f(type, "type");
        this.name = name;
    }
}
