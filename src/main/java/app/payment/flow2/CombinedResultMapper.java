package app.payment.flow2;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Pairs the two results of a payment start: the methods (index 0) and the settings (index 1).
 */
public final class CombinedResultMapper extends Lambda<Pair<Object, Object>> implements Function1<List<Object>, Pair<Object, Object>> {
    public static final CombinedResultMapper INSTANCE = new CombinedResultMapper();

    public CombinedResultMapper() {
        super(1);
    }

    @Override
    public Pair<Object, Object> invoke(List<Object> results) {
        Intrinsics.checkNotNullParameter(results, "results");
        return new Pair<>(results.get(0), results.get(1));
    }
}
