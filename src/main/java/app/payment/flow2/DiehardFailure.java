/*
 * Payment error built from a diehard response. fromDiehardResponse marks it as fail_3ds with
 * trigger diehard and uses the response status as the description. Its message names the redirect
 * URL and embeds describeDiehard's summary of the response.
 */
package app.payment.flow2;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public class DiehardFailure extends PaymentErrorResult {

    public DiehardFailure(PaymentErrorKind kind, ErrorTrigger trigger, String description, String message) {
        // The numeric code passed to the parent is always null for this class.
        super(kind, trigger, null, description, message);
        // Java requires super(...) to come first, so these null checks run only after the values
        // have reached the parent constructor.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public static DiehardFailure fromDiehardResponse(ApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new DiehardFailure(PaymentErrorKind.fail_3ds, ErrorTrigger.diehard, response.status,
                AppHelpers.newBuilder("Invalid redirectUrl \"").append(response.redirectUrl).append("\" in response: ")
                        .append(describeDiehard(response)).toString());
    }

    /**
     * For a status "failed" with no description, the result is <DiehardResponse: status - failed,
     * desc - null>, because a null description is printed as the word null.
     */
    public static final String describeDiehard(final ThreeDsStatus threeDsStatus) {
        StringBuilder builder = AppHelpers.newBuilder("<DiehardResponse: status - ").append(threeDsStatus.status).append(", desc - ");
        String description = threeDsStatus.description;
        return AppHelpers.appendStringThenChar(builder, description == null ? "null" : description, '>');
    }
}
