/*
 * Contract for passing a card, a card to submit, and a CVN into the payment flow.
 */
package app.payment.session;

import app.payment.flow2.CardInfo;

public interface CardInputHandler {
    void setCard(CardInfo cardInfo);

    void submitCard(CardInfo cardInfo);

    void setCvn(String cvn);
}
