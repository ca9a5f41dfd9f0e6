/*
 * Tracks the outcome of payment status polling through one reusable callback. trackCompletion
 * marks the state Pending, points the callback at a new completion and returns that same callback
 * for the payment session. When a result arrives, the callback records it as ResultState or
 * ErrorState and then forwards it. The state starts as Idle and is recorded even when no delegate
 * is set.
 */
package app.payment.flow;

import payment.model.PaymentError;
import payment.model.ProcessingStatus;
import app.sdk.reflect.ResultCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPollingHolder {
    /**
     * Created once per holder and reused, so every tracked completion shares this object and the
     * latest trackCompletion decides who receives a result.
     */
    public final PollingCallback callback = new PollingCallback();

    public PollingState state = PollingState.Idle.INSTANCE;

    // Records the polling outcome before passing it on to the current delegate.
    public final class PollingCallback implements ResultCallback<ProcessingStatus, PaymentError> {

        /**
         * Replaced on each trackCompletion, so a result for an earlier confirmation that arrives
         * afterwards goes to the newest completion.
         */
        public ResultCallback<ProcessingStatus, PaymentError> delegate;

        public PollingCallback() {
        }

        @Override
        public void onError(PaymentError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // The state is updated before the delegate runs, so a delegate that reads the state
            // already sees this error.
            PaymentPollingHolder.this.state = new PollingState.ErrorState(error);
            ResultCallback<ProcessingStatus, PaymentError> resultCallback = this.delegate;
            if (resultCallback != null) {
                resultCallback.onError(error);
            }
        }

        @Override
        public void onSuccess(ProcessingStatus value) {
            Intrinsics.checkNotNullParameter(value, "value");
            // Same order as onError: the delegate already sees ResultState.
            PaymentPollingHolder.this.state = new PollingState.ResultState(value);
            ResultCallback<ProcessingStatus, PaymentError> resultCallback = this.delegate;
            if (resultCallback != null) {
                resultCallback.onSuccess(value);
            }
        }
    }

    /**
     * Four states are defined: Idle, Pending, ErrorState and ResultState. Only the last two carry
     * data.
     */
    public abstract static class PollingState {

        public static final class Idle extends PollingState {

            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Pending extends PollingState {

            public static final Pending INSTANCE = new Pending();

            public Pending() {
                super(null);
            }
        }

        public static final class ErrorState extends PollingState {

            public final PaymentError error;

            public ErrorState(PaymentError error) {
                super(null);
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }
        }

        public static final class ResultState extends PollingState {

            public final ProcessingStatus result;

            public ResultState(ProcessingStatus result) {
                super(null);
                Intrinsics.checkNotNullParameter(result, "result");
                this.result = result;
            }
        }

        public PollingState(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public final ResultCallback<ProcessingStatus, PaymentError> trackCompletion(ResultCallback<ProcessingStatus, PaymentError> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Resetting to Pending discards any earlier result or error still held in state.
        this.state = PollingState.Pending.INSTANCE;
        PollingCallback pollingCallback = this.callback;
        pollingCallback.delegate = completion;
        return pollingCallback;
    }

    /** The name the SBP bank choice uses for trackCompletion. */
    public final ResultCallback<ProcessingStatus, PaymentError> wrap(ResultCallback<ProcessingStatus, PaymentError> completion) {
        return trackCompletion(completion);
    }
}
