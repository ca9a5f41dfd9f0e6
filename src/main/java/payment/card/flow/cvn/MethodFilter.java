package payment.card.flow.cvn;

import payment.model.PaymentSource;

/** Filters payment methods. */
public interface MethodFilter {

    /**
     * Checks the given card
     * @param card card to check
     * @return true if the card is accepted
     */
    boolean accepts(PaymentSource.Card card);
}
