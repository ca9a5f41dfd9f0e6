/*
 * Operator symbol "<=" whose factory returns a new LessOrEqualOperator on each call; INSTANCE is
 * the shared symbol object.
 */
package app.flags;

public class LessOrEqualOperator2 extends OperatorSymbol {
    public static final LessOrEqualOperator2 NONE = null;
    public static final LessOrEqualOperator2 INSTANCE = new LessOrEqualOperator2();

    public LessOrEqualOperator2() {
        super("<=");
    }

    @Override
    public BinaryOperation createOperator() {
        return new LessOrEqualOperator();
    }
}
