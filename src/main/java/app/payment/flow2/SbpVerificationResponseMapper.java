/*
 * Maps an SBP verification StatusResult to a GuessResult that pairs a correct or incorrect verdict
 * with the attempts count.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SbpVerificationResponseMapper extends Lambda<GuessResult> implements Function1<StatusResult, GuessResult> {

    public static final SbpVerificationResponseMapper INSTANCE = new SbpVerificationResponseMapper();

    @Override
    public final GuessResult invoke(StatusResult response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Only the exact string success counts as correct; any other status, including null, gives
        // incorrect, so status failed yields incorrect.
        VerificationResult correct = Intrinsics.areEqual(response.status, "success") ? VerificationResult.correct : VerificationResult.incorrect;
        return new GuessResult(correct, response.attempts);
    }

    public SbpVerificationResponseMapper() {
        super(1);
    }
}
