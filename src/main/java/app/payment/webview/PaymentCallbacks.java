package app.payment.webview;

import androidx.fragment.app.FragmentManager;
import payment.model.PaymentError;

/**
 * Host of the payment screens: shows their fragments through fragmentManager and receives the
 * callbacks a payment fragment reports.
 */
public abstract class PaymentCallbacks {
    public FragmentManager fragmentManager;

    public abstract void showMessage(String message);

    public abstract void onBack();

    public abstract void setLoading(boolean isLoading);

    public abstract void onPaymentMethod(PaymentError error);

    public abstract void onStatusChanged(int status);
}
