/*
 * Connects a card-entry form to PaymentViewModel and gives the mediator a polling source that
 * confirms payment for a new card. The constructor installs an inner PaymentPolling as the
 * mediator's pollingSource, binds the card input holder together with the mediator's button,
 * redirect and card renderers, and registers the mediator's event listener with the callbacks
 * holder. setCardNumber keeps a local copy of the number for polling, pushes any change into the
 * mediator and re-renders the mediator's button.
 */
package ui.card.observers;

import androidx.lifecycle.ViewModel;

import app.payment.flow.PaymentCallbacksHolder;
import app.sdk.reflect.ResultCallback;
import card.form.CardInputHolder;
import payment.card.flow.cvn.PollingSource;
import payment.card.flow.ui.ViewContract;
import payment.card.flow.viewmodel.PaymentViewModel;
import payment.model.PaymentError;
import payment.model.PaymentSource;
import payment.model.ProcessingStatus;
import app.payment.PaymentApi.PaymentSession;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CardInputViewModel extends ViewModel {
    public final Function0<PaymentSession> paymentProvider;
    public final PaymentViewModel mediator;
    public final CardInputHolder cardInputBridge;
    /**
     * PaymentPolling reads this field when it polls, so each poll uses the last value
     * setCardNumber stored. It is null until the first call.
     */
    public String cardNumber;

    @SuppressWarnings("unchecked")
    public CardInputViewModel(Function0<? extends PaymentSession> paymentProvider, PaymentCallbacksHolder paymentCallbacksHolder, PaymentViewModel mediator, CardInputHolder cardInputBridge) {
        super();
        Intrinsics.checkNotNullParameter(paymentProvider, "paymentProvider");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "paymentCallbacksHolder");
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        Intrinsics.checkNotNullParameter(cardInputBridge, "cardInputBridge");
        this.paymentProvider = (Function0<PaymentSession>) paymentProvider;
        this.mediator = mediator;
        this.cardInputBridge = cardInputBridge;
        PaymentPolling polling = new PaymentPolling();
        Intrinsics.checkNotNullParameter(polling, "payment");
        // The polling source is assigned before bind runs.
        mediator.pollingSource = polling;
        Intrinsics.checkNotNullParameter(cardInputBridge, "cardInput");
        mediator.bind(cardInputBridge, mediator.new ButtonContract(), mediator.new RedirectRenderer(), mediator.new CardRenderer());
        paymentCallbacksHolder.setDelegateOrDefault(mediator.eventListener, false);
    }

    public final void setCardNumber(String str) {
        this.cardNumber = str;
        PaymentViewModel paymentViewModel = this.mediator;
        // Only a changed value is pushed to the mediator and rendered. Setting the same number
        // again, including null twice in a row, just stores it locally.
        if (!Intrinsics.areEqual(str, paymentViewModel.cardNumber)) {
            paymentViewModel.cardNumber = str;
            ViewContract viewContract = paymentViewModel.button;
            // If the mediator has no button contract, the number is still stored on both objects
            // but nothing is rendered.
            if (viewContract != null) {
                viewContract.render(paymentViewModel.toButtonState(paymentViewModel.cardInputState));
            }
        }
    }

    private final class PaymentPolling implements PollingSource {
        public PaymentPolling() {
        }

        @Override // payment.card.flow.cvn.PollingSource
        public void poll(ResultCallback<ProcessingStatus, PaymentError> resultCallback) {
            // paymentProvider is invoked on every poll, so each poll asks it for the current
            // PaymentSession and confirms a new-card payment with the stored card number.
            Intrinsics.checkNotNullParameter(resultCallback, "completion");
            CardInputViewModel.this.paymentProvider.invoke().confirm(PaymentSource.NewCard.INSTANCE, CardInputViewModel.this.cardNumber, resultCallback);
        }
    }
}
