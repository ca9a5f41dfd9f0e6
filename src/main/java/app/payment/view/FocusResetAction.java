/*
 * Shared zero-argument function whose invoke does nothing and returns Unit; callers use the single
 * INSTANCE.
 */
package app.payment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FocusResetAction extends Lambda implements Function0 {
    public static final FocusResetAction INSTANCE = new FocusResetAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public FocusResetAction() {
        super(0);
    }
}
