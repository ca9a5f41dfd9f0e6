/*
 * Defines the card screen renderer and the states it receives: Blank, Idle, Polling, Failure and
 * Success. Blank and Idle expose shared INSTANCE objects. Failure and Success reject a null
 * argument through Kotlin's parameter check before storing it, so a renderer can read error or
 * card without checking for null.
 */
package payment.card.flow.ui;

import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.model.ProcessingStatus;
import kotlin.jvm.internal.Intrinsics;

/** Card state management contract. */
public interface CardContract {

    /**
     * Card state renderer contract
     * @param state controller-originated state
     */
    void render(CardState state);

    /** Card states. */
    abstract class CardState {

        /**
         * The constructor is public, unlike CvnState's private one, so subclasses other than the
         * five declared here are possible.
         */
        public CardState() { }

        public static final class Blank extends CardState {

            /**
             * This is a shared instance, but the public constructor still allows new ones, so
             * compare states by type rather than by identity.
             */
            public static final Blank INSTANCE = new Blank();

            public Blank() {
                super();
            }
        }


        public static final class Polling extends CardState {

            /**
             * Polling keeps no field: the status is only passed to Intrinsics.checkNotNullParameter, so renderers cannot read
             * a status from this state.
             */
            public Polling(@SuppressWarnings("unused") ProcessingStatus pollingResult) {
                super();
                Intrinsics.checkNotNullParameter(pollingResult, "pollingResult");
            }
        }


        public static final class Idle extends CardState {

            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super();
            }
        }


        public static final class Failure extends CardState {

            public final PaymentError error;

            public Failure(PaymentError error) {
                super();
                // A null error throws here, before the field is assigned.
                Intrinsics.checkNotNullParameter(error, "error");
                this.error = error;
            }
        }


        public static final class Success extends CardState {

            public final BoundCard card;

            public Success(BoundCard card) {
                super();
                // A null card throws here, so Success never holds a missing card.
                Intrinsics.checkNotNullParameter(card, "card");
                this.card = card;
            }
        }
    }
}
