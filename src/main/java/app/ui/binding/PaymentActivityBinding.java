/*
 * Inflates the payment screen layout paymentsdk_activity_payment without a parent and exposes its
 * container, footer text and pay button. inflate checks the required children in a fixed order. It
 * passes the confirmExitContainer view to ConfirmExitBinding.bind, so the nested exit panel is
 * checked before the rest of this layout. A missing view ends in a NullPointerException naming its
 * ID, thrown either here or inside bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldador.R;
import androidx.viewbinding.ViewBindings;
import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

public final class PaymentActivityBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout containerLayout;

    public final TextView footerText;

    public final PaymentButtonView payButton;

    public PaymentActivityBinding(ConstraintLayout rootView, View closeArea, ConfirmExitBinding confirmExitBinding, ConstraintLayout containerLayout, LinearLayout contentLayout, TextView footerText, FrameLayout fragmentContainer, PaymentButtonView payButton, ConstraintLayout rootLayout, FrameLayout webviewFragment) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.footerText = footerText;
        this.payButton = payButton;
    }

    /**
     * Passes a null parent, so the root is not attached and gets no layout params from a parent.
     */
    public static PaymentActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.paymentsdk_activity_payment, null, false);
        int id = R.id.close_area;
        View closeArea = ViewBindings.findChildViewById(root, R.id.close_area);
        if (closeArea != null) {
            id = R.id.confirmExitContainer;
            View confirmExitContainer = ViewBindings.findChildViewById(root, R.id.confirmExitContainer);
            if (confirmExitContainer != null) {
                // bind throws its own NullPointerException if the panel lacks a required view,
                // before container_layout is looked up. It also requires the container to be a
                // ConstraintLayout.
                ConfirmExitBinding confirmExitBinding = ConfirmExitBinding.bind(confirmExitContainer);
                id = R.id.container_layout;
                ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.container_layout);
                if (containerLayout != null) {
                    id = R.id.content_layout;
                    // content_layout must be a LinearLayout in this layout, or the cast throws
                    // ClassCastException.
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.content_layout);
                    if (contentLayout != null) {
                        id = R.id.footer_text;
                        TextView footerText = (TextView) ViewBindings.findChildViewById(root, R.id.footer_text);
                        if (footerText != null) {
                            id = R.id.fragment_container;
                            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fragment_container);
                            if (fragmentContainer != null) {
                                id = R.id.pay_button;
                                PaymentButtonView payButton = (PaymentButtonView) ViewBindings.findChildViewById(root, R.id.pay_button);
                                if (payButton != null) {
                                    // rootLayout is the root, cast. The constructor receives this
                                    // same object as both rootView and rootLayout.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    id = R.id.webview_fragment;
                                    FrameLayout webviewFragment = (FrameLayout) ViewBindings.findChildViewById(root, R.id.webview_fragment);
                                    if (webviewFragment != null) {
                                        return new PaymentActivityBinding((ConstraintLayout) root, closeArea, confirmExitBinding, containerLayout, contentLayout, footerText, fragmentContainer, payButton, rootLayout, webviewFragment);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: close_area and confirmExitContainer exist and the panel binds, but
        // container_layout is missing. id is then R.id.container_layout, and the message names it.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
