package app.payment.flow2;

import app.json.FlagHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.Nullable;

public final class ClearJobReset extends Lambda<Unit> implements Function0<Unit> {
    public final CardBindingClient controller;
    public final FlagHolder token;

    public ClearJobReset(CardBindingClient controller2, FlagHolder token) {
        super(0);
        this.controller = controller2;
        this.token = token;
    }

    @Nullable
    public Unit invoke() {
        // Clears the controller's cancellationToken while it is still this poll's token; a newer
        // poll's token stays, so cancel can still stop that poll.
        if (this.controller.cancellationToken == this.token) {
            this.controller.cancellationToken = null;
        }
        return Unit.INSTANCE;
    }
}
