/*
 * Holds direct references to the card form's views. The constructor hands them in once and they
 * stay in public final fields, so callers reach each input, spacer, scanner icon and error text
 * without looking anything up. getRoot gives the LinearLayout that contains them all, which is the
 * view to attach to a parent.
 */
package card.form.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;
import com.yandex.payment.sdk.ui.view.card.CvnInput;
import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;

/**
 * Views of the prebuilt card form: the number, expiry and CVN inputs with the spaces between them,
 * the scan button and the error text.
 */
public final class CardFormBinding {
    public final LinearLayout rootView;
    public final CardNumberInput paymentsdkPrebuiltCardNumberInput;
    /**
     * Plain Views that serve only as gaps between inputs and take no input of their own.
     */
    public final View paymentsdkPrebuiltCardNumberToExpirationDateSpace;
    public final View paymentsdkPrebuiltCardNumberToScannerSpace;
    public final ImageView paymentsdkPrebuiltCardScanner;
    public final CvnInput paymentsdkPrebuiltCvnInput;
    /**
     * Shows the form's error message apart from the inputs themselves.
     */
    public final TextView paymentsdkPrebuiltErrorText;
    public final ExpirationDateInput paymentsdkPrebuiltExpirationDateInput;
    public final View paymentsdkPrebuiltExpirationDateToCvnSpace;

    /**
     * Takes every view already built and does no lookup or null check, so each field holds exactly
     * what the caller passed.
     */
    public CardFormBinding(LinearLayout rootView, CardNumberInput paymentsdkPrebuiltCardNumberInput, View paymentsdkPrebuiltCardNumberToExpirationDateSpace, View paymentsdkPrebuiltCardNumberToScannerSpace, ImageView paymentsdkPrebuiltCardScanner, CvnInput paymentsdkPrebuiltCvnInput, TextView paymentsdkPrebuiltErrorText, ExpirationDateInput paymentsdkPrebuiltExpirationDateInput, View paymentsdkPrebuiltExpirationDateToCvnSpace) {
        this.rootView = rootView;
        this.paymentsdkPrebuiltCardNumberInput = paymentsdkPrebuiltCardNumberInput;
        this.paymentsdkPrebuiltCardNumberToExpirationDateSpace = paymentsdkPrebuiltCardNumberToExpirationDateSpace;
        this.paymentsdkPrebuiltCardNumberToScannerSpace = paymentsdkPrebuiltCardNumberToScannerSpace;
        this.paymentsdkPrebuiltCardScanner = paymentsdkPrebuiltCardScanner;
        this.paymentsdkPrebuiltCvnInput = paymentsdkPrebuiltCvnInput;
        this.paymentsdkPrebuiltErrorText = paymentsdkPrebuiltErrorText;
        this.paymentsdkPrebuiltExpirationDateInput = paymentsdkPrebuiltExpirationDateInput;
        this.paymentsdkPrebuiltExpirationDateToCvnSpace = paymentsdkPrebuiltExpirationDateToCvnSpace;
    }

    /**
     * Returns the same object as the rootView field.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
