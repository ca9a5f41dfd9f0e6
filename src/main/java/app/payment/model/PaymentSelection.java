package app.payment.model;

import kotlin.jvm.internal.Intrinsics;
import payment.model.PaymentSource;

/**
 * What the user picked on a payment screen and hands on to the next step.
 */
public abstract class PaymentSelection {

    private PaymentSelection() {
    }

    /**
     * A payment method chosen from the options list.
     */
    public static final class MethodOption extends PaymentSelection {
        public final PaymentSource method;

        public MethodOption(PaymentSource method) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || (obj instanceof MethodOption && Intrinsics.areEqual(this.method, ((MethodOption) obj).method));
        }

        @Override
        public int hashCode() {
            return this.method.hashCode();
        }

        @Override
        public String toString() {
            return "MethodOption(method=" + this.method + ')';
        }
    }
}
