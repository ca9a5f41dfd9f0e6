package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

public final class ClearJobReset extends Lambda<Unit> implements Function0<Unit> {
    public final CardBindingClient controller;

    public ClearJobReset(CardBindingClient controller2) {
        super(0);
        this.controller = controller2;
    }

    @Nullable
    public Unit invoke() {
        // Clears the controller's cancellationToken. After this the controller holds no token to
        // cancel with.
        this.controller.cancellationToken = null;
        return Unit.INSTANCE;
    }
}
