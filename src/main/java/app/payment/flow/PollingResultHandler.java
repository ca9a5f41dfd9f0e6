/*
 * A function of one PaymentStatus that reports it to a completion as a success. invoke2 checks the
 * status and wraps it, together with the completion, in a PaymentSuccessAction task for
 * CoroutineUtils.runOnMain. When the task runs, the status is mapped by toProcessingStatus and
 * delivered inside a NoneAction.
 */
package app.payment.flow;

import app.bradenix.coroutines.CoroutineUtils;
import app.payment.flow2.PaymentStatus;
import app.payment.mapping.PaymentMappersKt;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PollingResultHandler extends Lambda<Unit> implements Function1<PaymentStatus, Unit> {
    public final ResultCallback<PaymentAction, PaymentError> completion;

    public PollingResultHandler(ResultCallback<PaymentAction, PaymentError> resultCallback) {
        // Arity 1 matches the single PaymentStatus parameter of Function1.
        super(1);
        this.completion = resultCallback;
    }

    @Override
    public Unit invoke(PaymentStatus paymentStatus) {
        invoke2(paymentStatus);
        return Unit.INSTANCE;
    }

    public final void invoke2(final PaymentStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");

        final class PaymentSuccessAction extends Lambda<Unit> implements Function0<Unit> {
            public final ResultCallback<PaymentAction, PaymentError> completion;
            public final PaymentStatus response;

            public PaymentSuccessAction(ResultCallback<PaymentAction, PaymentError> completion, PaymentStatus response) {
                super(0);
                this.completion = completion;
                this.response = response;
            }

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                // The mapping happens when the task runs, so the response object is held until
                // then; this handler never calls onError.
                this.completion.onSuccess(new PaymentAction.NoneAction(PaymentMappersKt.toProcessingStatus(this.response)));
            }
        }

        CoroutineUtils.runOnMain(new PaymentSuccessAction(this.completion, it));
    }
}
