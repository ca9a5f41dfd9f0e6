/*
 * Binds the word "of" to a factory producing a new OfOperator on every call.
 */
package app.flags;

public class OfSymbol extends OperatorSymbol {
    public static final OfSymbol NONE = null;
    public static final OfSymbol INSTANCE = new OfSymbol();

    public OfSymbol() {
        super("of");
    }

    @Override
    public BinaryOperation createOperator() {
        return new OfOperator();
    }
}
