/*
 * Holds a ConstraintLayout root with its container layout, footer text and pay button, the same
 * three views PaymentActivityBinding keeps. It has no inflate or bind method, so callers construct
 * it with views they have already found. The constructor keeps the root and those three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class PaymentFooterBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout containerLayout;

    public final TextView footerText;

    public final PaymentButtonView payButton;

    public PaymentFooterBinding(ConstraintLayout rootView, View closeArea, ConfirmExitBinding confirmExitBinding, ConstraintLayout containerLayout, LinearLayout contentLayout, FrameLayout fragmentContainer, TextView footerText, PaymentButtonView payButton, ConstraintLayout rootLayout, FrameLayout webviewFragment) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.payButton = payButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
