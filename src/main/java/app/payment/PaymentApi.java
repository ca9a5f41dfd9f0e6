package app.payment;

import app.sdk.reflect.ResultCallback;
import payment.model.AuthToken;
import payment.model.BoundCard;
import payment.model.OrderInfo;
import payment.model.PaymentAction;
import payment.model.PaymentError;
import payment.model.PaymentOption;
import payment.model.PaymentRequest;
import payment.model.PaymentSource;
import payment.model.PaymentToken2;
import payment.model.PriceResult;
import payment.model.ProcessingStatus;
import payment.model.Result;
import payment.model.UriCallback;
import payment.model.ValueString;
import app.payment.flow2.ChallengeMethod;
import app.payment.flow2.GuessResult;

import java.util.List;

import kotlin.Unit;

/**
 * Entry point for payment calls; asynchronous loads report through ResultCallback, with
 * PaymentError on failure.
 */
public interface PaymentApi {

    interface ActionApi {
        void processAction(PriceResult priceResult, ResultCallback<AuthToken, PaymentError> callback);
    }

    public interface CardApi {
        void unbindCard(ValueString valueString, ResultCallback<Unit, PaymentError> callback);

        void cancel();

        void checkStatus(String value, ResultCallback<Unit, PaymentError> callback);

        void bindCardWithVerify(ResultCallback<BoundCard, PaymentError> callback);

        void loadBanksBy(ValueString valueString, ResultCallback<BoundCard, PaymentError> callback);

        void loadOrder(String value, ResultCallback<PaymentAction, PaymentError> callback);

        void payByCard(String first, String second, String third, ChallengeMethod challengeMethod, ResultCallback<GuessResult, PaymentError> callback);

        /** The name the verify screen uses for loadBanksBy. */
        default void verifyCard(ValueString valueString, ResultCallback<BoundCard, PaymentError> callback) {
            loadBanksBy(valueString, callback);
        }
    }

    interface PaymentSession {
        void cancel();

        void confirm(PaymentSource paymentSource, String value, ResultCallback<ProcessingStatus, PaymentError> callback);

        List<PaymentSource> getPaymentMethods();

        PaymentRequest getResult();

        boolean handleEvent(ValueString valueString);

        void sendRequest(UriCallback uriCallback);

        /** Whether the card with this id is one of the session's saved cards (its card methods). */
        default boolean isCardSaved(ValueString id) {
            for (PaymentSource method : getPaymentMethods()) {
                if (method instanceof PaymentSource.Card && ((PaymentSource.Card) method).id.equals(id)) {
                    return true;
                }
            }
            return false;
        }
    }

    ActionApi getActionApi();

    /**
     * Returns a CardApi despite its name, covering card binding, bank lookup, order loading and
     * card payment.
     */
    CardApi getConfirmationApi();

    /** The name the verify screen uses for getConfirmationApi. */
    default CardApi getCardApi() {
        return getConfirmationApi();
    }

    /**
     * The card API's task that a bank app's payment or binding runs as; the SBP bank choice
     * cancels it when the bank app cannot be opened.
     */
    default CardApi activeTask() {
        return getConfirmationApi();
    }

    void loadAppOptions(ResultCallback<List<PaymentOption.AppPaymentOption>, PaymentError> callback);

    void loadIconOptions(ResultCallback<List<PaymentOption.UriPaymentOption>, PaymentError> callback);

    /**
     * The card-binding result source the card sheet subscribes to before it submits a card: the
     * completion is handed to getConfirmationApi().bindCardWithVerify, which keeps it until the card
     * is bound.
     */
    default payment.card.flow.ui.CardResultSource cardBinding() {
        return callback -> getConfirmationApi().bindCardWithVerify(callback);
    }

    /**
     * The only synchronous load here; it returns a Result instead of taking a callback.
     */
    Result<List<PaymentSource>> getMethods();

    /**
     * Delivers a PaymentSession through the callback; that session then lists sources, confirms a
     * chosen one and can be cancelled.
     */
    void startPayment(PaymentToken2 paymentToken, OrderInfo orderInfo, boolean flag, ResultCallback<PaymentSession, PaymentError> callback);
}
