/*
 * A dependency factory whose get() returns a new PaymentPollingHolder on every call;
 * Holder.INSTANCE is a shared instance of the factory itself.
 */
package app.payment.flow;

public final class PollingHolderFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final PollingHolderFactory INSTANCE = new PollingHolderFactory();
    }

    @Override
    public Object get() {
        return new PaymentPollingHolder();
    }
}
