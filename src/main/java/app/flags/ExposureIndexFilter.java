/*
 * A predicate over (event, index) pairs that keeps an event only when its index is not in the
 * excluded set. The event itself is only null-checked and never inspected.
 */
package app.flags;

import app.json.FlagSet;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ExposureIndexFilter extends Lambda implements Function2 {
    public final FlagSet<Integer> excludedIndices;

    public ExposureIndexFilter(FlagSet<Integer> flagSet) {
        super(2);
        this.excludedIndices = flagSet;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ExposureEvent exposureEvent = (ExposureEvent) obj;
        int index = ((Number) obj2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exposureEvent, "$noName_0");
        return !this.excludedIndices.contains(index);
    }
}
