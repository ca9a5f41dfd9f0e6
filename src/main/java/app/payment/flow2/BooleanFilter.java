/*
 * Payment-method decorator that copies the result and sets logoVisible to the fixed flag given at
 * construction. All other fields are left as they were, and the copy is returned through
 * Flows.just.
 */
package app.payment.flow2;

import app.json.Flows;
import app.json.Promise;
import kotlin.jvm.internal.Intrinsics;

public class BooleanFilter implements PaymentMethodDecorator {
  public final boolean enabled;

  @Override  // app.payment.flow2.PaymentMethodDecorator
  public Promise<PaymentResult> decorate(PaymentResult methods) {
    Intrinsics.checkNotNullParameter(methods, "methods");
    PaymentResultBuilder builder = methods.toBuilder();
    builder.logoVisible = this.enabled;
    return Flows.just(builder.build());
  }

  public BooleanFilter(boolean enabled) {
    this.enabled = enabled;
  }
}
