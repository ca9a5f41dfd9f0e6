/*
 * Forwards each ConfirmationEvent to the PaymentListener fixed at construction by calling its
 * onError, then returns Unit.
 */
package app.payment.flow2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ChallengeInfoHandler extends Lambda<Unit> implements Function1<ConfirmationEvent, Unit> {
    public final PaymentListener callback;

    public ChallengeInfoHandler(PaymentListener callback) {
        super(1);
        this.callback = callback;
    }

    @NotNull
    public Unit invoke(@NotNull ConfirmationEvent challengeInfo) {
        Intrinsics.checkNotNullParameter(challengeInfo, "challengeInfo");
        this.callback.onError(challengeInfo);
        return Unit.INSTANCE;
    }
}
