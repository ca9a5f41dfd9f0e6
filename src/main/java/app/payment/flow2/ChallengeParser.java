/*
 * Turns a challenge JSON object into a ConfirmationEvent, choosing the ChallengeMethod from the
 * "method" string. The shared INSTANCE is passed where a JsonItem-to-event function is needed.
 */
package app.payment.flow2;

import app.json.EvaluationException;
import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChallengeParser extends Lambda<ConfirmationEvent> implements Function1<JsonItem, ConfirmationEvent> {
  public static final ChallengeParser INSTANCE = new ChallengeParser();

  @Override
  public ConfirmationEvent invoke(JsonItem json) {
    Intrinsics.checkNotNullParameter(json, "json");
    JsonObject2 jsonObject = json.asMap();
    String strMethod = jsonObject.getString("method");
    // The method defaults to randomAmount and then switches to smsChallenge. Any other string,
    // including a null one, since areEqual accepts null, throws EvaluationException before any
    // other field is read.
    ChallengeMethod method = ChallengeMethod.randomAmount;
    if (!Intrinsics.areEqual(strMethod, "random_amt")) {
      method = ChallengeMethod.smsChallenge;
      if (!Intrinsics.areEqual(strMethod, "sms_challenge")) {
        throw new EvaluationException("Unsupported challenge method", null);
      }
    }
    String status = jsonObject.getString("status");
    String currency = jsonObject.getString("authorize_currency");
    String verificationId = jsonObject.getString("verification_id");
    String amountFormat = jsonObject.getStringOrNull("authorize_amount_format");
    String maskedPhone = jsonObject.getStringOrNull("masked_phone_for_sms");
    // The argument order differs from the read order: verificationId comes before currency. The
    // two optional strings, amount format and masked phone, go last.
    return new ConfirmationEvent(method, status, verificationId, currency, amountFormat, maskedPhone);
  }

  public ChallengeParser() {
    super(1);
  }
}
