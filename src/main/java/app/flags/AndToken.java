/*
 * Binds the "&&" symbol to AndOperator, and each createOperator call returns a new operator
 * instance.
 */
package app.flags;

public class AndToken extends OperatorSymbol {
    public static final AndToken NONE = null;
    public static final AndToken INSTANCE = new AndToken();

    public AndToken() {
        super("&&");
    }

    @Override
    public BinaryOperation createOperator() {
        return new AndOperator();
    }
}
