/*
 * Holds a ConstraintLayout root with its pay button and container layout as fields. The class has
 * no inflate or bind method, so callers construct it directly. From the constructor's arguments,
 * only the root, the pay button and the container layout are kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class PaymentButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final PaymentButtonView payButton;

    public final ConstraintLayout containerLayout;

    public PaymentButtonBinding(ConstraintLayout rootView, PaymentButtonView payButton, View view, ConfirmExitBinding confirmExitBinding, ConstraintLayout containerLayout, LinearLayout contentLayout, FrameLayout fragmentContainer, ConstraintLayout rootLayout, FrameLayout webviewFragment) {
        this.rootView = rootView;
        this.payButton = payButton;
        this.containerLayout = containerLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
