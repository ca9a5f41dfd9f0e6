package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The errors of a payment status that is not the one awaited. The kind is the one the status
 * code names (unknown when it names none) and the trigger is diehard, the backend that answered.
 */
public final class PaymentErrors {
    private PaymentErrors() {
    }

    /** A final status other than success. */
    public static PaymentError2 forStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return new PaymentError2(PaymentErrorKind.unknown, ErrorTrigger.diehard, null, "Payment failed with status: " + status, status, false);
    }

    /** A status that the flow does not expect at this point. */
    public static PaymentError2 unexpectedStatus(StatusResult3ds response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new PaymentError2(app.bradenix.coroutines.CoroutineUtils.errorKindOf(response), ErrorTrigger.diehard, null,
                "Unexpected payment status: " + response.status + ", status_code - " + (response.code == null ? "N/A" : response.code), response.status, false);
    }

    /** A field of the response whose value cannot be used, such as a malformed URL. */
    public static PaymentError2 invalidValue(String value, String field, StatusResult3ds response) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(response, "response");
        return new PaymentError2(PaymentErrorKind.internal_error, ErrorTrigger.internal_sdk, null,
                "Invalid value of " + field + ": \"" + value + "\"", response.status, false);
    }

    /** Handling the response failed with an exception. */
    public static PaymentError2 fromException(StatusResult3ds response, RuntimeException e) {
        Intrinsics.checkNotNullParameter(response, "response");
        return new PaymentError2(PaymentErrorKind.internal_error, ErrorTrigger.internal_sdk, null,
                "Failed to handle payment status " + response.status + ": " + e.getMessage(), response.status, false);
    }
}
