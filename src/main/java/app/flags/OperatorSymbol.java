/*
 * The base for operator tokens: it holds the token text and makes the operation that the token
 * stands for.
 */
package app.flags;

public abstract class OperatorSymbol {
    public final String symbol;

    public OperatorSymbol(String _symbol) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_symbol, "_symbol");
        this.symbol = _symbol;
    }

    public abstract BinaryOperation createOperator();
}
