/*
 * Operator symbol "==" whose createOperator returns a new EqualsOperation on each call.
 */
package app.flags;

public class EqualsOperator extends OperatorSymbol {
    public static final EqualsOperator EMPTY = null;
    public static final EqualsOperator INSTANCE = new EqualsOperator();

    public EqualsOperator() {
        super("==");
    }

    @Override
    public BinaryOperation createOperator() {
        return new EqualsOperation();
    }
}
