package app.payment.flow2;

import app.json.JsonItem;
import q.e0.b.Function1;
import q.e0.c.Intrinsics;
import q.e0.c.Lambda;

public final class PaymentMethodParser extends Lambda<PaymentMethodInfo> implements Function1<JsonItem, PaymentMethodInfo> {
  public static final PaymentMethodParser INSTANCE = new PaymentMethodParser();

  @Override
  public PaymentMethodInfo invoke(JsonItem json) {
    Intrinsics.f(json, "json");
    // Reads only payment_method and ignores any other keys in the object.
    return new PaymentMethodInfo(json.asMap().getString("payment_method"));
  }

  public PaymentMethodParser() {
    super(1);
  }
}
