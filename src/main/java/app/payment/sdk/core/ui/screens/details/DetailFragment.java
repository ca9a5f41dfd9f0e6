package app.payment.sdk.core.ui.screens.details;

import androidx.fragment.app.Fragment;

/**
 * Screen with the payment's legal details. Its arguments are ARG_TYPE (a DetailType) and, for the
 * general type, ARG_LICENSE_URL, ARG_MERCHANT_INFO and ARG_ACQUIRER.
 */
public final class DetailFragment extends Fragment {

    public enum DetailType {
        general,
        sbp
    }
}
