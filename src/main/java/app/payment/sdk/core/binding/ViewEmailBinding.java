/*
 * Inflates the email layout straight into the caller's parent and finds its TextInputLayout, so
 * rootView is the parent itself rather than a newly created view.
 */
package app.payment.sdk.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldador.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding of paymentsdk_view_email, whose views are merged into the EmailView that inflates it.
 */
public final class ViewEmailBinding {
    public final ViewGroup rootView;
    public final TextInputLayout layout;

    private ViewEmailBinding(ViewGroup rootView, TextInputLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewEmailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null parent attaches the layout's views to that parent, which is
        // why the lookup below searches parent.
        inflater.inflate(R.layout.paymentsdk_view_email, parent);
        TextInputLayout layout = parent.findViewById(R.id.paymentsdk_email_layout);
        if (layout == null) {
            // A missing layout id stops the binding here, and the message names the resource so a
            // broken layout file shows at once.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(R.id.paymentsdk_email_layout));
        }
        return new ViewEmailBinding(parent, layout);
    }
}
