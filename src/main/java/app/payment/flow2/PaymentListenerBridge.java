package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the challenge of a polled payment (SMS code or random amount) to the payment listener.
 */
public final class PaymentListenerBridge extends Lambda<Unit> implements Function1<ConfirmationEvent, Unit> {
    public final PaymentListener listener;

    public PaymentListenerBridge(PaymentListener listener) {
        super(1);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public Unit invoke(ConfirmationEvent challenge) {
        Intrinsics.checkNotNullParameter(challenge, "challenge");
        this.listener.onError(challenge);
        return Unit.INSTANCE;
    }
}
