/*
 * Same shape as the other card field bindings: the constructor stores the root view and the
 * TextInputLayout as public final fields, and getRoot hands back that root for the caller to add
 * to the screen's view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardExpiryBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout inputLayout;

    public CardExpiryBinding(View view, TextInputEditText textInputEditText, ImageView imageView, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.inputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
