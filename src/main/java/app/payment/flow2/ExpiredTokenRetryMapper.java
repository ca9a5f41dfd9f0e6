/*
 * Maps the outcome of an expired-token action to a retry policy: true gives retryOnce and false
 * gives noRetry.
 */
package app.payment.flow2;

public final class ExpiredTokenRetryMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ExpiredTokenRetryMapper INSTANCE = new ExpiredTokenRetryMapper();

    @Override
    public Object invoke(Object o) {
        return ((Boolean) o).booleanValue() ? RetryPolicy.retryOnce : RetryPolicy.noRetry;
    }

    public ExpiredTokenRetryMapper() {
        super(1);
    }
}
