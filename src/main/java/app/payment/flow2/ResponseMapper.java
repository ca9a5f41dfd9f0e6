/*
 * Function adapter that forwards each PaymentResult2 to the stored PaymentApi's fetchPayment and
 * returns that call's promise of a PaymentStatus2.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseMapper extends Lambda<Promise<PaymentStatus2>> implements Function1<PaymentResult2, Promise<PaymentStatus2>> {
  public final PaymentApi gateway;

  @Override
  public Promise<PaymentStatus2> invoke(PaymentResult2 resp) {
    Intrinsics.checkNotNullParameter(resp, "resp");
    return this.gateway.fetchPayment(resp);
  }

  public ResponseMapper(PaymentApi gateway) {
    super(1);
    this.gateway = gateway;
  }
}
