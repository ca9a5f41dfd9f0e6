/*
 * Operator symbol "in" whose createOperator returns a new ContainsOperator on each call.
 */
package app.flags;

public class InOperator extends OperatorSymbol {
    public static final InOperator EMPTY = null;

    public static final InOperator INSTANCE = new InOperator();

    public InOperator() {
        super("in");
    }

    @Override
    public BinaryOperation createOperator() {
        return new ContainsOperator();
    }
}
