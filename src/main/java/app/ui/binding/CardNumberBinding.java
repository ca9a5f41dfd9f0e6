/*
 * View binding that stores the root view and the TextInputLayout from its four constructor
 * arguments and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardNumberBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout inputLayout;

    /**
     * Here the layout is the third argument, ahead of the image view, while the expiry binding
     * takes it last, so argument order has to be checked per class.
     */
    public CardNumberBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout, ImageView imageView) {
        this.rootView = view;
        this.inputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
