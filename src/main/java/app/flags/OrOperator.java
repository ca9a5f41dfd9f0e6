package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

public class OrOperator implements BinaryOperation {
    @Override
    public Variable apply(Variable variable1, Variable variable2) {
        q.e0.c.r_2.f(variable1, "variable1");
        q.e0.c.r_2.f(variable2, "variable2");
        // Both operands arrive already evaluated. BooleanOrFunction just ORs their boolean values.
        return CoroutineUtils.combineBooleans(variable1, variable2, BooleanOrFunction.INSTANCE);
    }
}
