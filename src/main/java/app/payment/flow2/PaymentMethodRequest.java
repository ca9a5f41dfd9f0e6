/*
 * Supply-payment-data request that pays with a chosen payment method and its CVN. Both are added
 * to the parameters from SupplyPaymentDataRequest.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

public class PaymentMethodRequest extends SupplyPaymentDataRequest {
  public final String cvn;
  public final String paymentMethod;

  @Override  // app.payment.flow2.SupplyPaymentDataRequest
  public JsonObject2 getParams() {
    JsonObject2 jsonObject = super.getParams();
    jsonObject.putString("payment_method", this.paymentMethod);
    jsonObject.putString("cvn", this.cvn);
    return jsonObject;
  }

  public PaymentMethodRequest(String token, String purchaseToken, String email, String paymentMethod, String cvn) {
    // Java requires super first, so the parent gets purchaseToken and email before they are
    // null-checked here. token is not checked at all.
    super(token, purchaseToken, email);
    Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
    Intrinsics.checkNotNullParameter(cvn, "cvn");
    this.paymentMethod = paymentMethod;
    this.cvn = cvn;
  }
}
