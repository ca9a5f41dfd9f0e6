package app.payment.flow2;

import java.util.Objects;
import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;

/**
 * Runs only on a resolved chain, after ResultHandlerFailure. It reports success_payment and passes
 * the status through unchanged, so callers still receive it.
 */
public final class SuccessPaymentLogger extends Lambda implements Function1 {
    public static final SuccessPaymentLogger INSTANCE = new SuccessPaymentLogger();

    public SuccessPaymentLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PaymentStatus2 paymentStatus = (PaymentStatus2) obj;
        Intrinsics.f(paymentStatus, "result");
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        Objects.requireNonNull(analytics);
        AnalyticsEvents.EventBuilder.createEventDefault(builder, "success_payment", null, 2).report();
        return paymentStatus;
    }
}
