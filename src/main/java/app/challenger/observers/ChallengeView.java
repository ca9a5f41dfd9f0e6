/*
 * Declares the callbacks a challenge screen implements: showing text, errors or message resources,
 * opening a URI, toggling buttons, hiding progress, closing and dismissing.
 */
package app.challenger.observers;

import payment.model.PaymentError;

public interface ChallengeView {
    void showText(String text);

    void close();

    void openUri(String uri);

    void hideProgress();

    void setButtonsEnabled(boolean enabled);

    void showError(PaymentError paymentError);

    void showMessageRes(int messageRes);

    void dismiss();
}
