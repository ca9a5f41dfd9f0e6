/*
 * Holds the root view, label TextView and EditText of an expiry field, set once in the
 * constructor. getRoot returns the stored root for ViewBinding callers.
 */
package ui.payment.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class ExpiryBinding implements androidx.viewbinding.ViewBinding {
    public final EditText editText;
    public final TextView labelView;
    public final View root;

    public ExpiryBinding(View view, TextView textView, EditText editText) {
        this.root = view;
        this.labelView = textView;
        this.editText = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
