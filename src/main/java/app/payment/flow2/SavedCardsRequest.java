/*
 * Continuation that waits for the session promise to yield a PaymentSessionState, then ignores it.
 * It asks the controller's billingProcessing to request confirmation with the stored token and
 * result listener and returns that status promise; the token and listener are fixed at
 * construction.
 */
package app.payment.flow2;

import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class SavedCardsRequest extends Lambda<Promise<PaymentStatus2>> implements Function1<PaymentSessionState, Promise<PaymentStatus2>> {
    public final PaymentController controller;
    public final String token;
    public final ResultListener paymentForm;

    public SavedCardsRequest(PaymentController controller2, String token2, ResultListener paymentForm2) {
        super(1);
        this.controller = controller2;
        this.token = token2;
        this.paymentForm = paymentForm2;
    }

    @NotNull
    public Promise<PaymentStatus2> invoke(@NotNull PaymentSessionState response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return this.controller.billingProcessing.requestConfirmation(this.token, this.paymentForm);
    }
}
