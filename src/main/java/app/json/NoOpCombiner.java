/*
 * A promise body that does nothing, used where the promise is settled from outside.
 */
package app.json;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * It has one shared instance because it holds no state.
 */
public final class NoOpCombiner extends Lambda<Unit> implements Function3<Promise<Object>, Function1<? super Object, ? extends Unit>, Function1<? super EvaluationException, ? extends Unit>, Unit> {
    public static final NoOpCombiner INSTANCE = new NoOpCombiner();

    public NoOpCombiner() {
        super(3);
    }

    @Override
    public Unit invoke(Promise<Object> promise, Function1<? super Object, ? extends Unit> function1, Function1<? super EvaluationException, ? extends Unit> function12) {
        Intrinsics.checkNotNullParameter(promise, "$this$$receiver");
        Intrinsics.checkNotNullParameter(function1, "$noName_0");
        Intrinsics.checkNotNullParameter(function12, "$noName_1");
        return Unit.INSTANCE;
    }
}
