package app.payment.flow2;

import app.json.Promise;
import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;

/**
 * Adapts gateway.fetchPayment into a one-argument function, so it can be passed where a mapping
 * step is expected.
 */
public final class ResponseMapper extends Lambda<Promise<PaymentResult>> implements Function1<PaymentResponse, Promise<PaymentResult>> {
  public final PaymentApi gateway;

  @Override
  public Promise<PaymentResult> invoke(PaymentResponse resp) {
    Intrinsics.f(resp, "resp");
    return this.gateway.fetchPayment(resp);
  }

  public ResponseMapper(PaymentApi gateway) {
    super(1);
    this.gateway = gateway;
  }
}
