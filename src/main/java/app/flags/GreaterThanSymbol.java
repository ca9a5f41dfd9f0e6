/*
 * Binds the ">" token to a factory that returns a new greater-than operator on each call.
 */
package app.flags;

public class GreaterThanSymbol extends OperatorSymbol {
    public static final GreaterThanSymbol NONE = null;
    public static final GreaterThanSymbol INSTANCE = new GreaterThanSymbol();

    public GreaterThanSymbol() {
        super(">");
    }

    @Override
    public BinaryOperation createOperator() {
        return new GreaterThanOperator();
    }
}
