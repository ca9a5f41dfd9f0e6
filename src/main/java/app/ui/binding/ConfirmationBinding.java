/*
 * Holds a confirmation screen's root, a nested ConfirmExitBinding for its exit panel, and a few
 * views the screen reads. It has no inflate or bind method, so callers construct it from views and
 * a ConfirmExitBinding they already have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConfirmationBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ConfirmExitBinding confirmExitBinding;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout buttonContainer;

    public final TextView footerText;

    /**
     * The contentLayout field is assigned the ConstraintLayout passed as containerLayout, not the
     * FrameLayout parameter named contentLayout. Code that reads contentLayout therefore gets the
     * container.
     */
    public ConfirmationBinding(ConstraintLayout rootView, View closeArea, ConfirmExitBinding confirmExitBinding, ConstraintLayout containerLayout, FrameLayout contentLayout, FrameLayout fragmentContainer, ConstraintLayout buttonContainer, LinearLayout footer, TextView footerText) {
        this.rootView = rootView;
        this.confirmExitBinding = confirmExitBinding;
        this.contentLayout = containerLayout;
        this.buttonContainer = buttonContainer;
        this.footerText = footerText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
