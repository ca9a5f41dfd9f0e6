/*
 * Binds the ">=" token to a factory that makes a new greater-or-equal operator on each call.
 */
package app.flags;

public class GreaterOrEqualSymbol extends OperatorSymbol {
    public static final GreaterOrEqualSymbol NONE = null;
    public static final GreaterOrEqualSymbol INSTANCE = new GreaterOrEqualSymbol();

    public GreaterOrEqualSymbol() {
        super(">=");
    }

    @Override
    public BinaryOperation createOperator() {
        return new GreaterOrEqualOperator();
    }
}
