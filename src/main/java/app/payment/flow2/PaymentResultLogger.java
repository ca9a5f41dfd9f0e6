/*
 * Pass-through step for a payment chain: it reports a "success_payment" analytics event and
 * returns the same PaymentStatus unchanged.
 */
package app.payment.flow2;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultLogger extends Lambda<PaymentStatus> implements Function1<PaymentStatus, PaymentStatus> {
  public static final PaymentResultLogger INSTANCE = new PaymentResultLogger();

  @Override
  public PaymentStatus invoke(PaymentStatus result) {
    Intrinsics.checkNotNullParameter(result, "result");
    AnalyticsEvents.EventBuilder builder = AnalyticsEvents.builder;
    // If AnalyticsEvents.tracker is null, this throws before anything is reported, and the result
    // is not returned.
    Objects.requireNonNull(AnalyticsEvents.tracker);
    AnalyticsEvents.EventBuilder.buildEventDefault(builder, "success_payment", null, 2).report();
    return result;
  }

  public PaymentResultLogger() {
    super(1);
  }
}
