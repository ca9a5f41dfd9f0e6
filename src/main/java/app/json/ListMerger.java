/*
 * A singleton two-argument function that joins an accumulated list with another list through
 * CoroutineUtils.plus, shaped for use as a fold reducer. Both arguments must be Lists: a null
 * fails checkNotNullParameter and any other type fails the cast.
 */
package app.json;

import java.util.List;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListMerger extends Lambda implements Function2 {
    public static final ListMerger INSTANCE = new ListMerger();

    public ListMerger() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object first, Object second) {
        List acc = (List) first;
        List val = (List) second;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(val, "val");
        return CoroutineUtils.plus(acc, val);
    }
}
