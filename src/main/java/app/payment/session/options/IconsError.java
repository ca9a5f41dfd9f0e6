package app.payment.session.options;

import app.sdk.reflect.ResultCallback;
import payment.model.PaymentError;

/**
 * Reports a failed bank-icons load to the caller as a PaymentError, as AppsError does for the list.
 */
public final class IconsError extends AppsError {
    public IconsError(ResultCallback<?, PaymentError> completion) {
        super(completion);
    }
}
