/*
 * Binds the "||" token to a factory producing a new OrOperator on every call.
 */
package app.flags;

public class OrSymbol extends OperatorSymbol {
    public static final OrSymbol NONE = null;
    public static final OrSymbol INSTANCE = new OrSymbol();

    public OrSymbol() {
        super("||");
    }

    @Override
    public BinaryOperation createOperator() {
        return new OrOperator();
    }
}
