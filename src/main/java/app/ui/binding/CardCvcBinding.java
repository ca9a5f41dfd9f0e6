/*
 * View binding for one card form field: it keeps the root view and the TextInputLayout handed to
 * its constructor, and getRoot returns that same root so the owner can place the field in a
 * layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardCvcBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout inputLayout;

    public CardCvcBinding(View view, TextInputEditText textInputEditText, TextView textView, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.inputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
