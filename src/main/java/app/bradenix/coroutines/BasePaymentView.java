/*
 * Abstract FrameLayout base for payment views. Subclasses supply the card brand setter, the ready
 * listener, the payment API and the onReady callback from PaymentViewContract.
 * ThemedPaymentViewFactory returns instances of it.
 */
package app.bradenix.coroutines;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.payment.PaymentApi;
import payment.model.CardBrand;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base payment view.
 */
public abstract class BasePaymentView extends FrameLayout implements PaymentViewContract {

    public BasePaymentView(Context ctx, AttributeSet attributeSet, int i) {
        super(ctx, attributeSet, i);
        // Java requires the super call first, so a null context reaches FrameLayout before this
        // check runs.
        Intrinsics.checkNotNullParameter(ctx, "context");
    }

    /**
     * setCardPaymentSystem.
     *
     * @param cardBrand Card brand (paymentSystem).
     */
    public abstract void setCardPaymentSystem(CardBrand cardBrand);

    /**
     * Set on ready listener.
     *
     * @param listener Listener.
     */
    public abstract void setOnReadyListener(Function1<? super Boolean, Unit> listener);

    @Override
    public abstract void setPaymentApi(PaymentApi paymentApi);

}
