/*
 * Adapts a two-argument function that returns a Number into a java.util.Comparator.
 */
package app.json;

import java.util.Comparator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparator;

    public ComparatorAdapter(Function2 function2) {
        this.comparator = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Function2 function2 = this.comparator;
        Intrinsics.checkNotNullParameter(function2, "$comparator");
        // The result is unboxed through Number.intValue, so any numeric return type is accepted.
        return ((Number) function2.invoke(obj, obj2)).intValue();
    }
}
