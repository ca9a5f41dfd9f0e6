/*
 * Builds one shared table that groups operator symbols into numbered levels: or at 0, and at 1,
 * the comparison and membership symbols at 3, and of at 4. It also records the highest level used.
 * Level 2 is skipped, so a lookup for that level finds no entry.
 */
package app.flags;

import app.bradenix.coroutines.CoroutineUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OperatorPrecedence {
    public static final OperatorPrecedence NONE = null;
    public static final OperatorPrecedence INSTANCE = new OperatorPrecedence();
    /**
     * Stays -1 until the constructor finishes and is then set to 4.
     */
    public int maxPrecedence = -1;
    /**
     * Insertion order is kept, so iterating yields the levels 0, 1, 3 and 4 in that order.
     */
    public final Map<Integer, List<OperatorSymbol>> operatorsByPrecedence = new LinkedHashMap<>();

    public OperatorPrecedence() {
        Integer Integers = 0;
        OperatorSymbol[] operatorSymbolArray = new OperatorSymbol[1];
        operatorSymbolArray[0] = OrSymbol.INSTANCE;
        CoroutineUtils.putValue(operatorsByPrecedence, Integers, kotlin.collections.CollectionsKt.mutableListOf(operatorSymbolArray));

        Integers = 1;
        operatorSymbolArray = new OperatorSymbol[1];
        operatorSymbolArray[0] = AndToken.INSTANCE;
        CoroutineUtils.putValue(operatorsByPrecedence, Integers, kotlin.collections.CollectionsKt.mutableListOf(operatorSymbolArray));

        Integers = 3;
        // All nine comparison and membership symbols share level 3, so none ranks above another
        // within that group.
        operatorSymbolArray = new OperatorSymbol[]{GreaterOrEqualSymbol.INSTANCE, GreaterThanSymbol.INSTANCE, LessOrEqualOperator2.INSTANCE, LessThanToken.INSTANCE, NotEqualOperator.INSTANCE,
                EqualsOperator.INSTANCE, HasSymbol.INSTANCE, InOperator.INSTANCE, NotInOperator.INSTANCE};
        CoroutineUtils.putValue(operatorsByPrecedence, Integers, kotlin.collections.CollectionsKt.mutableListOf(operatorSymbolArray));

        Integers = 4;
        operatorSymbolArray = new OperatorSymbol[1];
        operatorSymbolArray[0] = OfSymbol.INSTANCE;
        CoroutineUtils.putValue(operatorsByPrecedence, Integers, kotlin.collections.CollectionsKt.mutableListOf(operatorSymbolArray));
        // This must equal the highest key inserted above; adding a level beyond 4 means raising
        // this value too.
        maxPrecedence = 4;
    }
}
