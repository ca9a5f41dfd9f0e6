/*
 * Shared do-nothing handler for string values: invoke forwards to accept, which only rejects null,
 * and then returns Unit to satisfy the Kotlin function type.
 */
package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public NoOpStringCallback() {
        super(1);
    }

    @Override
    public Unit invoke(String value) {
        accept(value);
        return Unit.INSTANCE;
    }

    public final void accept(String value) {
        Intrinsics.checkNotNullParameter(value, "$noName_0");
    }
}
