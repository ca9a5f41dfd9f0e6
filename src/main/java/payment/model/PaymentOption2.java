/*
 * Represents the option chosen to pay with: either an existing payment source alone, or a source
 * together with card details entered as a new card. Both implementations expose the source through
 * getMethod and report through isNewCard whether the option is the new-card kind. They are value
 * objects compared by their fields. The interface also exposes a constant 0 under two names.
 */
package payment.model;

import app.payment.flow2.CardInfo;
import kotlin.jvm.internal.Intrinsics;

public interface PaymentOption2 {
    static int initialValue() {
        return 0;
    }

    /**
     * Evaluated once when the interface is initialized; initialValue returns 0.
     */
    int INITIAL_VALUE = initialValue();

    /** {@link #INITIAL_VALUE} under the name the card sheet reads it by. */
    int COMPANION = INITIAL_VALUE;

    boolean isNewCard();

    PaymentSource getMethod();

    /**
     * Option wrapping a non-null existing payment source with no card data.
     */
    public final class MethodOption implements PaymentOption2 {
        public final PaymentSource method;

        public MethodOption(PaymentSource method) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
        }

        public boolean isNewCard() {
            Intrinsics.checkNotNullParameter(this, "this");
            // Always false here, because a MethodOption is never a NewCardOption instance.
            return (Object) this instanceof NewCardOption;
        }

        public PaymentSource getMethod() {
            return this.method;
        }

        public String toString() {
            return "FromMethod(method=" + this.method + ')';
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if ((other instanceof MethodOption)) {
                MethodOption that = (MethodOption)other;
                return Intrinsics.areEqual(this.method, that.method);
            } else {
                return false;
            }
        }


        public int hashCode() {
            return this.method.hashCode();
        }
    }

    /**
     * Option carrying a required payment source plus card details, which may be null.
     */
    public final class NewCardOption implements PaymentOption2 {
        public final PaymentSource method;
        public final CardInfo card;

        public NewCardOption(PaymentSource method, CardInfo card) {
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
            this.card = card;
        }

        public boolean isNewCard() {
            Intrinsics.checkNotNullParameter(this, "this");
            // Fixed true, whether or not card is null.
            return true;
        }

        public PaymentSource getMethod() {
            return this.method;
        }

        public String toString() {
            return "FromNewCard(method=" + this.method + ", card=" + this.card + ')';
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if ((other instanceof NewCardOption)) {
                NewCardOption that = (NewCardOption)other;
                if (Intrinsics.areEqual(this.method, that.method) && Intrinsics.areEqual(this.card, that.card)) {
                    return true;
                } else {
                    return false;
                }
            }else{
                return false;
            }
        }

        public int hashCode() {
            int result = this.method.hashCode();
            // A null card contributes 0, so with no card the hash is the method's hash times 31.
            result = result * 31 + (this.card == null ? 0 : this.card.hashCode());
            return result;
        }
    }
}
