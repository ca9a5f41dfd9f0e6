/*
 * Holds the views of a result panel under one root: icon and logo images, title, description and
 * amount text, and a progress bar. Each field is final and set once.
 */
package ui.payment.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ResultBinding implements androidx.viewbinding.ViewBinding {
    public final TextView amountView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final ImageView logoView;
    public final ProgressBar progressBar;
    public final View root;
    public final TextView titleView;

    /**
     * The parameter order differs from the field order, so callers pass root, icon, title,
     * description, amount, progress bar, then logo.
     */
    public ResultBinding(View view, ImageView iconView, TextView titleView, TextView descriptionView, TextView amountView, ProgressBar progressBar, ImageView logoView) {
        this.root = view;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.amountView = amountView;
        this.progressBar = progressBar;
        this.logoView = logoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
