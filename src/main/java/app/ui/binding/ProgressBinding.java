/*
 * Holds a LinearLayout root with a pay button, a title text and a ProgressResultView, giving a
 * progress screen typed access to them. Instances come only from the constructor, which stores all
 * four arguments as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.ProgressResultView;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final PaymentButtonView payButton;

    public final TextView titleText;

    public final ProgressResultView progressResultView;

    public ProgressBinding(LinearLayout rootView, PaymentButtonView payButton, TextView titleText, ProgressResultView progressResultView) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.titleText = titleText;
        this.progressResultView = progressResultView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
