/*
 * Function1 wrapper that passes each non-null FormEvent it is invoked with on to the stored
 * listener; a null argument throws before the listener is reached.
 */
package card.form.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventForwarderSecond extends Lambda implements Function1 {

    public final Function1<FormEvent, Unit> listener;

    public EventForwarderSecond(Function1<? super FormEvent, Unit> listener) {
        super(1);
        this.listener = (Function1<FormEvent, Unit>) listener;
    }

    @Override
    public Object invoke(Object o) {
        FormEvent it = (FormEvent) o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.listener.invoke(it);
        return Unit.INSTANCE;
    }
}
