package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a verification result with a number. Only guessStatus must be non-null.
 */
public class GuessResult {
    public final VerificationResult guessStatus;
    public final int number;
    /** The name the challenge screen reads number under: the attempts made so far. */
    public final int attemptCount;

    public GuessResult(VerificationResult guessStatus, int number) {
        Intrinsics.checkNotNullParameter(guessStatus, "guessStatus");
        this.guessStatus = guessStatus;
        this.number = number;
        this.attemptCount = number;
    }
}
