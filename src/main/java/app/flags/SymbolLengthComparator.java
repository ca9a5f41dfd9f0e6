/*
 * A shared two-argument comparator for operator symbols, keyed only on the length of the token
 * text.
 */
package app.flags;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SymbolLengthComparator extends Lambda implements Function2 {
    public static final SymbolLengthComparator INSTANCE = new SymbolLengthComparator();

    public SymbolLengthComparator() {
        super(2);
    }

    // Orders longer symbols first
    @Override
    public Object invoke(Object obj, Object obj2) {
        OperatorSymbol c1 = (OperatorSymbol) obj;
        OperatorSymbol c2 = (OperatorSymbol) obj2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c1, "c1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(c2, "c2");
        // Example: ">=" against ">" gives 1 minus 2, which is -1, so ">=" sorts first. Symbols of
        // equal length give 0.
        return c2.symbol.length() - c1.symbol.length();
    }
}
