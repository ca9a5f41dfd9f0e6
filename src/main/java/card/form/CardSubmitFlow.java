/*
 * Supplies onSubmit for the card flow: a final tap clears the screen and button, then subscribes
 * to the processor and shows either the error or the bound card. Without a processor the tap only
 * clears the views.
 */
package card.form;

import app.sdk.reflect.ResultCallback;
import payment.model.BoundCard;
import payment.model.PaymentError;
import payment.card.flow.ui.CardContract;
import payment.card.flow.ui.CardResultSource;
import payment.card.flow.ui.RedirectContract;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class CardSubmitFlow extends CardFlowBase {
    /**
     * Must be set before a final tap if anything beyond the reset is to happen.
     */
    public CardResultSource processor;

    @Override
    public void onSubmit() {
        resetViews();
        CardResultSource cardResultSource = this.processor;
        if (cardResultSource != null) {
            // subscribe is called again on every submit, and the callback casts its results to
            // PaymentError and BoundCard.
            cardResultSource.subscribe(new ResultCallback() {
                @Override // app.sdk.reflect.ResultCallback
                public void onError(Object obj) {
                    PaymentError error = (PaymentError) obj;
                    Intrinsics.checkNotNullParameter(error, "error");
                    CardSubmitFlow.this.showError(error);
                }

                @Override // app.sdk.reflect.ResultCallback
                public void onSuccess(Object obj) {
                    BoundCard value = (BoundCard) obj;
                    Intrinsics.checkNotNullParameter(value, "value");
                    CardSubmitFlow cardSubmitFlow = CardSubmitFlow.this;
                    Objects.requireNonNull(cardSubmitFlow);
                    Intrinsics.checkNotNullParameter(value, "card");
                    // On success the redirect view returns to Ready and the screen shows Success
                    // with the card, mirroring the order used by showError.
                    RedirectContract redirectContract = cardSubmitFlow.web3dsView;
                    if (redirectContract != null) {
                        redirectContract.render(RedirectContract.RedirectState.Ready.INSTANCE);
                    }
                    CardContract cardContract = cardSubmitFlow.screen;
                    if (cardContract != null) {
                        cardContract.render(new CardContract.CardState.Success(value));
                    }
                }
            });
        }
    }
}
