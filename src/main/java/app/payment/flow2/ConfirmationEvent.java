/*
 * Immutable holder of a challenge. method, status, verificationId and currency are required and
 * null-checked.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Challenge the backend asks the payer to pass (challenge_info), as ChallengeParser reads it.
 */
public class ConfirmationEvent {
    public final ChallengeMethod method;
    public final String status;
    public final String verificationId;
    public final String currency;
    /**
     * amountFormat and maskedPhone are optional and are stored as null when not given.
     */
    public final String amountFormat;
    public final String maskedPhone;

    public ConfirmationEvent(ChallengeMethod method, String status, String verificationId, String currency, String amountFormat, String maskedPhone) {
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(verificationId, "verificationId");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.method = method;
        this.status = status;
        this.verificationId = verificationId;
        this.currency = currency;
        this.amountFormat = amountFormat;
        this.maskedPhone = maskedPhone;
    }
}
