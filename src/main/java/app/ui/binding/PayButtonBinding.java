/*
 * View binding for a payment button row: it exposes the root, three image views, the payment
 * button view, a progress bar and a text view as public final fields, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class PayButtonBinding implements ViewBinding {
    public final View rootView;
    public final ImageView iconStart;
    public final PaymentButtonView paymentButton;
    public final ImageView iconCenter;
    public final ProgressBar progressBar;
    public final ImageView iconEnd;
    public final TextView textView;

    /**
     * The three ImageView arguments come in the order start, center, end, with the button and the
     * progress bar between them; swapping them still compiles, so keep this order.
     */
    public PayButtonBinding(View view, ImageView imageView, PaymentButtonView paymentButtonView, ImageView imageView2, ProgressBar progressBar, ImageView imageView3, TextView textView) {
        this.rootView = view;
        this.iconStart = imageView;
        this.paymentButton = paymentButtonView;
        this.iconCenter = imageView2;
        this.progressBar = progressBar;
        this.iconEnd = imageView3;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
