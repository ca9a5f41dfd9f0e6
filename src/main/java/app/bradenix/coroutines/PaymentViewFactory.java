package app.bradenix.coroutines;

import android.content.Context;

/**
 * Payment view factory.
 */
public interface PaymentViewFactory {

    /**
     * Create payment view.
     *
     * @param ctx Context.
     *
     * @return Payment view.
     */
    BasePaymentView create(Context ctx);

}
