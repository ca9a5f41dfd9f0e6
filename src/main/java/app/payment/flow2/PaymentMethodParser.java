/*
 * Reads the single "payment_method" string from a JSON object into a PaymentMethodInfo. The shared
 * INSTANCE serves as the parser function.
 */
package app.payment.flow2;

import app.json.JsonItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodParser extends Lambda<PaymentMethodInfo> implements Function1<JsonItem, PaymentMethodInfo> {
  public static final PaymentMethodParser INSTANCE = new PaymentMethodParser();

  @Override
  public PaymentMethodInfo invoke(JsonItem json) {
    Intrinsics.checkNotNullParameter(json, "json");
    return new PaymentMethodInfo(json.asMap().getString("payment_method"));
  }

  public PaymentMethodParser() {
    super(1);
  }
}
