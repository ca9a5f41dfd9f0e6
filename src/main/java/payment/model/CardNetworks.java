package payment.model;

/**
 * The card networks Google Pay may offer.
 */
public final class CardNetworks {
    public static final Companion Companion = new Companion();
    public static final CardNetworks DEFAULT = new CardNetworks();

    public static final class Companion {
        private Companion() {
        }
    }
}
