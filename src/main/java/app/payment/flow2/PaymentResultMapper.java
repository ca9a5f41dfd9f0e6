/*
 * Builds a PaymentResult2 in two passes over the same JSON: Status3dsParser supplies the status
 * fields, then the object is read again for challenge_info and the two URLs. Only the status part
 * must parse; the other parts become null when absent or unusable.
 */
package app.payment.flow2;

import app.json.Json;
import app.json.JsonItem;
import app.json.JsonObject2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultMapper extends Lambda implements Function1 {
    public static final PaymentResultMapper INSTANCE = new PaymentResultMapper();

    public PaymentResultMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object json) {
        JsonItem item = (JsonItem) json;
        Intrinsics.checkNotNullParameter(item, "json");
        Intrinsics.checkNotNullParameter(item, "item");
        // unwrap extracts the parsed StatusResult3ds; it is cast, then used only for its four
        // status fields.
        StatusResult3ds statusResult = (StatusResult3ds) Json.deserialize(item, Status3dsParser.INSTANCE).unwrap();
        JsonObject2 fields = item.asMap();
        JsonItem challengeItem = fields.tryGet("challenge_info");
        ConfirmationEvent challengeInfo = null;
        JsonObject2 challengeFields;
        // challenge_info counts only when present and an object; a missing key or a non-object
        // value leaves challengeFields null.
        if (challengeItem == null || (challengeFields = challengeItem.asMapOrNull()) == null) {
            challengeFields = null;
        }

        if (challengeFields != null) {
            Intrinsics.checkNotNullParameter(challengeFields, "item");
            // valueOrNull turns a challenge that fails to parse into null instead of failing the
            // whole mapping.
            challengeInfo = (ConfirmationEvent) Json.deserialize(challengeFields, ChallengeParser.INSTANCE).valueOrNull();
        }

        // The URLs use the optional lookup, so either may be null in the result.
        String redirect3DSUrl = fields.tryGetString("redirect_3ds_url");
        String finalPaymentFormUrl = fields.tryGetString("processing_payment_form_url");
        return new PaymentResult2(statusResult.status, statusResult.statusCode, statusResult.statusDesc, redirect3DSUrl, finalPaymentFormUrl, statusResult.status3ds, challengeInfo);
    }
}
