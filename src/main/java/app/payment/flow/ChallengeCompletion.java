/*
 * Adapts a polling-result callback to the PaymentAction completion. On either outcome it first
 * detaches the delegate of the shared PaymentCallbacksHolder and then forwards the result.
 * Web-view events that arrive afterwards therefore no longer reach the old PaymentCallbacks.
 */
package app.payment.flow;

import payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.ProcessingStatus;
import app.sdk.reflect.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeCompletion implements ResultCallback<ProcessingStatus, PaymentError> {
    public final ResultCallback<PaymentAction, PaymentError> completion;
    public final PaymentCallbacksHolder paymentCallbacksHolder;

    public ChallengeCompletion(ResultCallback<PaymentAction, PaymentError> completion, PaymentCallbacksHolder paymentCallbacksHolder) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        this.completion = completion;
        this.paymentCallbacksHolder = paymentCallbacksHolder;
    }

    @Override
    public void onError(PaymentError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Mask 2 forces replayPending to false, so the delegate becomes null and any redirect URI
        // still pending in the holder is discarded.
        PaymentCallbacksHolder.setDelegateOrDefault$default(this.paymentCallbacksHolder, null, false, 2);
        this.completion.onError(error);
    }

    @Override
    public void onSuccess(ProcessingStatus value) {
        Intrinsics.checkNotNullParameter(value, "value");
        PaymentCallbacksHolder.setDelegateOrDefault$default(this.paymentCallbacksHolder, null, false, 2);
        // A finished polling status is reported as a success wrapped in NoneAction, not as a
        // separate completed action.
        this.completion.onSuccess(new PaymentAction.NoneAction(value));
    }
}
