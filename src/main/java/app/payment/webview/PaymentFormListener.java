package app.payment.webview;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks a payment screen exposes for card details, the button's action, state and enabled flag.
 */
public interface PaymentFormListener {
    void setCardDetails(String first, String second, String third);

    void setPaymentButtonAction(Function0<Unit> action);

    void setPaymentButtonState(PaymentButtonView.b state);

    void setPaymentButtonEnabled(boolean enabled);

    /** The same as {@link #setPaymentButtonState}. */
    default void setButtonState(PaymentButtonView.b state) {
        setPaymentButtonState(state);
    }
}
