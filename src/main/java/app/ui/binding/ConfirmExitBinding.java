/*
 * Binds the views of an exit-confirmation panel that already exists in a view tree, rather than
 * inflating it. bind looks up each required child of the given view in a fixed order and throws,
 * naming the first missing ID, if one is absent; otherwise it builds the binding with the given
 * view as root. The panel has two button sets, a normal one and an inverse one, each with its own
 * container, confirm button and hide button, and both sets must be present. PaymentActivityBinding
 * calls bind on its confirmExitContainer view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldador.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmExitBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView confirmButton;

    public final TextView confirmButtonInverse;

    public final LinearLayout exitButtonsContainer;

    public final LinearLayout exitButtonsContainerInverse;

    public final TextView hideButton;

    public final TextView hideButtonInverse;

    /**
     * Filled from the titleConfirmExitTextView lookup.
     */
    public final TextView titleText;

    /**
     * Keeps the root, both button containers, both confirm buttons, both hide buttons and the
     * title. bind passes the same ConstraintLayout as rootView and content.
     */
    public ConfirmExitBinding(ConstraintLayout rootView, TextView confirmButton, TextView confirmButtonInverse, ConstraintLayout content, LinearLayout exitButtonsContainer, LinearLayout exitButtonsContainerInverse, FrameLayout headerLayout, TextView hideButton, TextView hideButtonInverse, ImageView iconImageView, TextView titleConfirmExitTextView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.confirmButtonInverse = confirmButtonInverse;
        this.exitButtonsContainer = exitButtonsContainer;
        this.exitButtonsContainerInverse = exitButtonsContainerInverse;
        this.hideButton = hideButton;
        this.hideButtonInverse = hideButtonInverse;
        this.titleText = titleConfirmExitTextView;
    }

    /**
     * Works on a view the caller has already inflated, so nothing is attached here. rootView must
     * be a ConstraintLayout. The cast happens after the first two lookups, so a different type
     * throws ClassCastException instead of the missing-view exception.
     */
    public static ConfirmExitBinding bind(View rootView) {
        // id is updated before every lookup so the error path reports the one that returned null.
        int id = R.id.confirmButton;
        TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmButton);
        if (confirmButton != null) {
            id = R.id.confirmButtonInverse;
            TextView confirmButtonInverse = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmButtonInverse);
            if (confirmButtonInverse != null) {
                ConstraintLayout content = (ConstraintLayout) rootView;
                id = R.id.exitButtonsContainer;
                LinearLayout exitButtonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.exitButtonsContainer);
                if (exitButtonsContainer != null) {
                    id = R.id.exitButtonsContainerInverse;
                    LinearLayout exitButtonsContainerInverse = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.exitButtonsContainerInverse);
                    if (exitButtonsContainerInverse != null) {
                        id = R.id.headerLayout;
                        // headerLayout and iconImageView are required too; a layout without them
                        // makes bind throw.
                        FrameLayout headerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.headerLayout);
                        if (headerLayout != null) {
                            id = R.id.hideButton;
                            TextView hideButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.hideButton);
                            if (hideButton != null) {
                                id = R.id.hideButtonInverse;
                                TextView hideButtonInverse = (TextView) ViewBindings.findChildViewById(rootView, R.id.hideButtonInverse);
                                if (hideButtonInverse != null) {
                                    id = R.id.iconImageView;
                                    ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImageView);
                                    if (iconImageView != null) {
                                        id = R.id.titleConfirmExitTextView;
                                        TextView titleConfirmExitTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleConfirmExitTextView);
                                        if (titleConfirmExitTextView != null) {
                                            // All nine lookups succeeded; content serves as the
                                            // binding's root.
                                            return new ConfirmExitBinding(content, confirmButton, confirmButtonInverse, content, exitButtonsContainer, exitButtonsContainerInverse, headerLayout, hideButton, hideButtonInverse, iconImageView, titleConfirmExitTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: both confirm buttons are present but exitButtonsContainer is absent. id is then
        // R.id.exitButtonsContainer, and the NullPointerException message ends with that
        // resource's full name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
