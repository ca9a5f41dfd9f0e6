/*
 * A dependency factory whose get() returns a new PaymentCallbacksHolder on every call;
 * Holder.INSTANCE is a shared instance of the factory itself.
 */
package app.payment.flow;

public final class PaymentCallbacksHolderFactory implements dagger.internal.Factory {

    public static final class Holder {
        public static final PaymentCallbacksHolderFactory INSTANCE = new PaymentCallbacksHolderFactory();
    }

    @Override
    public Object get() {
        return new PaymentCallbacksHolder();
    }
}
