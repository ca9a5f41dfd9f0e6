/*
 * Shared one-argument function that casts its argument to FormEvent and checks it for null, then
 * ignores it and returns Unit. An argument that is not a FormEvent throws ClassCastException.
 */
package app.payment.view;

import card.form.ui.FormEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickHandler extends Lambda implements Function1 {
    public static final ItemClickHandler INSTANCE = new ItemClickHandler();

    @Override
    public final Object invoke(Object obj) {
        FormEvent formEvent = (FormEvent) obj;
        Intrinsics.checkNotNullParameter(formEvent, "it");
        return Unit.INSTANCE;
    }

    public ItemClickHandler() {
        super(1);
    }
}
