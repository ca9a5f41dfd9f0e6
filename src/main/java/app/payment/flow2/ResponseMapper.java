package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts gateway.fetchPayment into a one-argument function, so it can be passed where a mapping
 * step is expected.
 */
public final class ResponseMapper extends Lambda<Promise<PaymentResult>> implements Function1<PaymentResponse, Promise<PaymentResult>> {
  public final PaymentApi gateway;

  @Override
  public Promise<PaymentResult> invoke(PaymentResponse resp) {
    Intrinsics.checkNotNullParameter(resp, "resp");
    return this.gateway.fetchPayment(resp);
  }

  public ResponseMapper(PaymentApi gateway) {
    super(1);
    this.gateway = gateway;
  }
}
