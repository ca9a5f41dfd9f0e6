/*
 * Predicate over index lists that passes only lists holding more than one index.
 * ConfigurationMapBuilder uses it to keep flags found in several events, so [4] fails and [1, 4]
 * passes.
 */
package app.flags;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiIndexPredicate extends Lambda implements Function1 {
    public static final MultiIndexPredicate INSTANCE = new MultiIndexPredicate();

    public MultiIndexPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List indexes = (List) obj;
        Intrinsics.checkNotNullParameter(indexes, "indexes");
        return Boolean.valueOf(indexes.size() > 1);
    }
}
