/*
 * A method filter that accepts a saved card only when the view model's current session reports the
 * card's id as saved. Before PaymentResultCallback stores a session, every card is rejected.
 */
package app.payment.sheet.flow;

import app.payment.PaymentApi;

import payment.card.flow.cvn.MethodFilter;
import payment.model.PaymentSource;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCardVerifier implements MethodFilter {
    public final PaymentSheetViewModel viewModel;

    public SavedCardVerifier(PaymentSheetViewModel paymentSheetViewModel) {
        this.viewModel = paymentSheetViewModel;
    }

    @Override
    public boolean accepts(PaymentSource.Card card) {
        Intrinsics.checkNotNullParameter(card, "card");
        PaymentApi.PaymentSession paymentSession = this.viewModel.payment;
        return paymentSession != null && paymentSession.isCardSaved(card.id);
    }
}
