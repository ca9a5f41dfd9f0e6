/*
 * View binding whose constructor takes a root view, an edit text and its TextInputLayout, keeping
 * the root and the layout as public final fields; getRoot returns the stored root unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CardHolderBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout inputLayout;

    public CardHolderBinding(View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.inputLayout = textInputLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
