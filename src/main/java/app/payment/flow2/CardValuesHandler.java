/*
 * Routes submitted payment values. When a card id is present it fetches that card's payment method
 * through payBinding and continues in BindingInfoHandler; otherwise it hands off to
 * AccountsUpdater.supplyGooglePay.
 */
package app.payment.flow2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardValuesHandler extends Lambda<Object> implements Function1<PaymentValues, Object> {
    public final PaymentListener callback;
    public final String paymentId;
    public final AccountsUpdater processor;

    public CardValuesHandler(AccountsUpdater processor, String paymentId, PaymentListener callback) {
        super(1);
        this.processor = processor;
        this.paymentId = paymentId;
        this.callback = callback;
    }

    @Override
    public Object invoke(PaymentValues paymentValues) {
        Intrinsics.checkNotNullParameter(paymentValues, "values");
        String cardId = paymentValues.cardId;
        // A null cardId selects the non-card branch, and both branches reuse the paymentId and
        // callback captured at construction.
        if (cardId != null) {
            return this.processor.payBinding.fetchPaymentMethod(this.paymentId, cardId).then(new BindingInfoHandler(this.processor, paymentValues, this.callback));
        }
        return AccountsUpdater.supplyGooglePay(this.processor, paymentValues, this.paymentId, null, this.callback);
    }
}
