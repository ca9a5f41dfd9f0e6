/*
 * Reports a success_payment event for a resolved payment status, then returns the status
 * unchanged, so the surrounding map keeps the value.
 */
package app.payment.flow2;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuccessPaymentLogger extends Lambda implements Function1 {
    public static final SuccessPaymentLogger INSTANCE = new SuccessPaymentLogger();

    public SuccessPaymentLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        PaymentStatus2 paymentStatus = (PaymentStatus2) obj;
        Intrinsics.checkNotNullParameter(paymentStatus, "result");
        AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
        Analytics analytics = AnalyticsEvents.tracker;
        Objects.requireNonNull(analytics);
        AnalyticsEvents.EventBuilder.createEventDefault(builder, "success_payment", null, 2).report();
        // Returning the input keeps this step a pure side effect in the chain.
        return paymentStatus;
    }
}
