/*
 * Acts as one binary node of an expression tree. Both operand subtrees are evaluated against the
 * same parameter map, and the held operation combines their two results.
 */
package app.flags;

import java.util.Map;

public class BinaryExpression implements Evaluable {
    public final Evaluable expr1;
    public final Evaluable expr2;
    public final BinaryOperation op;

    public BinaryExpression(Evaluable expr1, Evaluable expr2, BinaryOperation op) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expr1, "expr1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expr2, "expr2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(op, "op");
        this.expr1 = expr1;
        this.expr2 = expr2;
        this.op = op;
    }

    @Override
    public Variable evaluate(Map<String, Variable> parameters) {
        // Both operands are evaluated, left first, before the operation sees either one. So even
        // an or-operation runs the right side, and any exception from the right side still
        // propagates.
        Variable v1 = this.expr1.evaluate(parameters);
        Variable v2 = this.expr2.evaluate(parameters);
        return this.op.apply(v1, v2);
    }
}
