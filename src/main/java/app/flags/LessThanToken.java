/*
 * Binds the "<" symbol to LessThanOperator, and each createOperator call returns a new operator
 * instance.
 */
package app.flags;

public class LessThanToken extends OperatorSymbol {
    public static final LessThanToken NONE = null;
    public static final LessThanToken INSTANCE = new LessThanToken();

    public LessThanToken() {
        super("<");
    }

    @Override
    public BinaryOperation createOperator() {
        return new LessThanOperator();
    }
}
