package app.payment.flow2;

import app.json.RedirectUri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the payment form URL of a polled payment to the payment listener, as a page to open.
 */
public final class PaymentListenerRelay extends Lambda<Unit> implements Function1<String, Unit> {
    public final PaymentListener listener;

    public PaymentListenerRelay(PaymentListener listener) {
        super(1);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public Unit invoke(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.listener.onResult(new RedirectUri(url));
        return Unit.INSTANCE;
    }
}
