/*
 * Holds the root view, title TextView and input EditText of a card number field, all set once in
 * the constructor. getRoot returns the root for code that works with any ViewBinding.
 */
package ui.payment.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class CardNumberBinding implements androidx.viewbinding.ViewBinding {
    public final EditText inputView;
    public final View root;
    public final TextView titleView;

    public CardNumberBinding(View view, TextView textView, EditText editText) {
        this.root = view;
        this.titleView = textView;
        this.inputView = editText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
