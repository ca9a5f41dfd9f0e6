/*
 * Request body for binding a card at the "bind_card" path. buildParams starts from the parent's
 * parameters and adds the card fields from the constructor.
 */
package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

public class BindCardRequest extends CardBindingRequest {
  public final String cardNumber;
  public final String cvn;
  public final String expirationMonth;
  public final String expirationYear;
  public final int regionId;
  public final String serviceToken;
  public final String token;

  @Override
  public String getTargetPath() {
    return "bind_card";
  }

  @Override  // app.payment.flow2.CardBindingRequest
  public JsonObject2 buildParams() {
    // Takes the parent's object and adds to it, so keys set by CardBindingRequest come first and
    // any of the same name are replaced by the values below.
    JsonObject2 data = super.buildParams();
    // Only token and service_token go through putNullableString, because they are the only two
    // constructor arguments not checked for null.
    data.putNullableString("token", this.token);
    data.putNullableString("service_token", this.serviceToken);
    data.putString("card_number", this.cardNumber);
    data.putString("expiration_month", this.expirationMonth);
    data.putString("expiration_year", this.expirationYear);
    data.putString("cvn", this.cvn);
    // region_id is written as a number, not a string.
    data.putInt("region_id", this.regionId);
    return data;
  }

  public BindCardRequest(String token, String serviceToken, String cardNumber, String expirationMonth, String expirationYear, String cvn, int regionId) {
    Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
    Intrinsics.checkNotNullParameter(expirationMonth, "expirationMonth");
    Intrinsics.checkNotNullParameter(expirationYear, "expirationYear");
    Intrinsics.checkNotNullParameter(cvn, "cvn");
    this.token = token;
    this.serviceToken = serviceToken;
    this.cardNumber = cardNumber;
    this.expirationMonth = expirationMonth;
    this.expirationYear = expirationYear;
    this.cvn = cvn;
    this.regionId = regionId;
  }
}
