/*
 * Holds a root view and a Material TextInputLayout, both set once in the constructor. getRoot
 * returns the root so code working with any ViewBinding can reach the whole layout.
 */
package ui.payment.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final TextInputLayout inputLayout;
    public final View root;

    public TextInputLayoutBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.root = view;
        this.inputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
