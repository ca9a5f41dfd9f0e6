/*
 * Extends the base card flow so that submitting polls the payment status. onSubmit resets the
 * views and asks pollingSource for a result. On success it renders Ready on the redirect view and
 * a Polling card state; on error it hands the error to showError. toButtonState overrides the
 * button labels while no card number is stored.
 */
package payment.card.flow.viewmodel;

import payment.model.PaymentError;
import payment.model.ProcessingStatus;
import app.sdk.reflect.ResultCallback;
import card.form.CardFlowBase;
import payment.card.flow.ui.ButtonTitle;
import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.RedirectContract;
import payment.card.flow.ui.ViewContract;
import payment.card.flow.cvn.PollingSource;
import app.bradenix.coroutines.CardInputView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card flow that polls the payment status on submit.
 */
public class PollingViewModel extends CardFlowBase {

    /** Source of the payment polling results */
    public PollingSource pollingSource;

    /**
     * While this is null, card number steps show ShowNext and card details steps show ShowProcess;
     * once it is set, the base class decides.
     */
    public String cardNumber;

    /** Resets the views and starts polling. */
    @Override
    public void onSubmit() {

        resetViews();
        // With no pollingSource, submit only resets the views.
        if (pollingSource != null) {
            pollingSource.poll(new ResultCallback<ProcessingStatus, PaymentError>() {

                @Override
                public void onSuccess(ProcessingStatus value) {

                    Intrinsics.checkNotNullParameter(value, "value");
                    // The views are read when the result arrives, not at submit time, and each one
                    // that is null is skipped.
                    RedirectContract redirectContract = PollingViewModel.this.web3dsView;
                    if (redirectContract != null) {
                        redirectContract.render(RedirectContract.RedirectState.Ready.INSTANCE);
                    }
                    CardContract cardContract = PollingViewModel.this.screen;
                    if (cardContract != null) {
                        cardContract.render(new CardContract.CardState.Polling(value));
                    }
                }

                @Override
                public void onError(PaymentError error) {

                    Intrinsics.checkNotNullParameter(error, "error");
                    // Errors go to the base class's showError and do not touch the redirect view.
                    PollingViewModel.this.showError(error);
                }
            });
        }
    }

    @Override
    public ViewContract.ViewState toButtonState(CardInputView.State state) {

        Intrinsics.checkNotNullParameter(state, "state");
        // For example, a null cardNumber with CARD_DETAILS_VALID gives Show(ShowProcess). Any
        // other state, or a set cardNumber, goes to super.toButtonState.
        return cardNumber == null &&
            (state == CardInputView.State.CARD_NUMBER || state == CardInputView.State.CARD_NUMBER_VALID) ?
            new ViewContract.ViewState.Show(ButtonTitle.ShowNext) :
            cardNumber == null &&
                (state == CardInputView.State.CARD_DETAILS || state == CardInputView.State.CARD_DETAILS_VALID) ?
                new ViewContract.ViewState.Show(ButtonTitle.ShowProcess) :
                super.toButtonState(state);
    }
}
