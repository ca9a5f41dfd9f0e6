package app.bradenix.coroutines;

import app.payment.PaymentApi;

/**
 * Payment view contract.
 */
public interface PaymentViewContract {

    /**
     * Handle is ready change.
     */
    void onReady();

    /**
     * Set payment api.
     *
     * @param paymentApi Payment api.
     */
    void setPaymentApi(PaymentApi paymentApi);

}
