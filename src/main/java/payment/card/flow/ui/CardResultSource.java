package payment.card.flow.ui;

import payment.model.BoundCard;
import payment.model.PaymentError;
import app.sdk.reflect.ResultCallback;

/** Incoming result stream into the flow. */
public interface CardResultSource {

    /**
     * Subscribes to the card result.
     * @param callback receives the card or the error
     */
    void subscribe(ResultCallback<BoundCard, PaymentError> callback);
}
