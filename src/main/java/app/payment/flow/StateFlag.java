/*
 * Wraps one MutableLiveData per kind of payment event. Shared static flags cover completion, the
 * selected, started and failed method, a pending result, a token and a URL.
 */
package app.payment.flow;

import payment.model.PaymentSource;
import payment.model.Result;
import kotlin.Unit;

public final class StateFlag<T> {

    /**
     * A typed constant that holds null rather than a flag instance, so calling isReady on it
     * throws NullPointerException.
     */
    public static final StateFlag empty = null;

    public final androidx.lifecycle.MutableLiveData<T> flow = new androidx.lifecycle.MutableLiveData<>();

    public static final StateFlag<Unit> completed = new StateFlag<>();

    public static final StateFlag<PaymentSource> failedMethod = new StateFlag<>();

    public static final StateFlag<Result<Unit>> pendingResult = new StateFlag<>();

    public static final StateFlag<PaymentSource> selectedMethod = new StateFlag<>();

    public static final StateFlag<PaymentSource> startedMethod = new StateFlag<>();

    public static final StateFlag<String> tokenValue = new StateFlag<>();

    public static final StateFlag<String> urlValue = new StateFlag<>();

    /**
     * LiveData counts an observer as active while its lifecycle is at least STARTED, or when it
     * observes forever. This is false before anything observes the flag and after every observer
     * has stopped.
     */
    public final boolean isReady() {
        return this.flow.hasActiveObservers();
    }
}
