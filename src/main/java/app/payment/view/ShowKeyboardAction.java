/*
 * Shared zero-argument function whose invoke does nothing and returns Unit; callers use the single
 * INSTANCE.
 */
package app.payment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowKeyboardAction extends Lambda implements Function0 {
    public static final ShowKeyboardAction INSTANCE = new ShowKeyboardAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public ShowKeyboardAction() {
        super(0);
    }
}
