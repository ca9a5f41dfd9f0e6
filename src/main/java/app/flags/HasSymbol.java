/*
 * Binds the word "has" to a factory producing a new HasOperator on every call.
 */
package app.flags;

public class HasSymbol extends OperatorSymbol {
    public static final HasSymbol NONE = null;
    public static final HasSymbol INSTANCE = new HasSymbol();

    public HasSymbol() {
        super("has");
    }

    @Override
    public BinaryOperation createOperator() {
        return new HasOperator();
    }
}
