/*
 * Builds authorization errors raised inside the SDK. Each message has a fixed prefix and one of
 * three detail texts: a missing field, a token drop failure or an OAuth token exchange failure.
 */
package app.payment.flow2;

public class BackendAuthorizationError extends PaymentErrorResult {
    public BackendAuthorizationError(String message) {
        // Every instance carries kind authorization and trigger internal_sdk, with null for the
        // two middle arguments, so only the message varies.
        super(PaymentErrorKind.authorization, ErrorTrigger.internal_sdk, null, null, message);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }

    public static final BackendAuthorizationError missingFieldError(String field) {
        // The field name is placed between quotes as given, so missingFieldError("Uid") reports
        // "Uid" as the missing field.
        return new BackendAuthorizationError("Mobile backend invalid authorization error: \"" + field + "\" field is missing. Please, make sure that both \"Oauth\" & \"Uid\" values are provided.");
    }

    public static BackendAuthorizationError tokenDropError(String reason) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        return new BackendAuthorizationError("Mobile backend invalid authorization error: Token drop failure - \"" + reason + "\"");
    }

    public static BackendAuthorizationError oauthExchangeError(String reason) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        return new BackendAuthorizationError("Mobile backend invalid authorization error: Oauth token exchange failure - \"" + reason + "\"");
    }
}
