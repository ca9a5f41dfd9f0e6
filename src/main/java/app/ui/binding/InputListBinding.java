/*
 * Inflates a bank-list layout and exposes its list, header, progress view and search field as
 * fields. inflate inflates paymentsdk_fragment_sbp_banks and checks five children in a fixed
 * order. If a child is missing, it throws naming the first missing ID; otherwise it builds the
 * binding around the root LinearLayout. The list and the search layout are each published under
 * two field names that refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.eldador.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

public final class InputListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final HeaderView headerView;

    public final ProgressResultView progressResultView;

    public final TextInputLayout inputLayout;

    /** The bank list, under the name the SBP bank screen reads it by. */
    public final RecyclerView banksListRecyclerView;

    /** The bank search field, under the name the SBP bank screen reads it by. */
    public final TextInputLayout searchInputLayout;

    /**
     * recyclerView and banksListRecyclerView are the same object, and so are inputLayout and
     * searchInputLayout. A change made to the view through either name shows through the other.
     */
    public InputListBinding(LinearLayout rootView, RecyclerView recyclerView, TextInputEditText editText, HeaderView headerView, ProgressResultView progressResultView, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.progressResultView = progressResultView;
        this.inputLayout = inputLayout;
        this.banksListRecyclerView = recyclerView;
        this.searchInputLayout = inputLayout;
    }

    /**
     * Inflates paymentsdk_fragment_sbp_banks against parent without attaching it (unless
     * attachToParent); the root is the layout's LinearLayout.
     */
    public static InputListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater uses parent only for layout params. The addView
        // below attaches the root when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.paymentsdk_fragment_sbp_banks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each lookup passes id itself, so the ID looked up and the ID reported on failure are
        // always the same.
        int id = R.id.banks_list_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            id = R.id.search_edit_text;
            // The search edit text must be present for inflate to succeed.
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(root, id);
            if (editText != null) {
                id = R.id.header_view;
                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(root, id);
                if (headerView != null) {
                    id = R.id.progress_result_view;
                    ProgressResultView progressResultView = (ProgressResultView) ViewBindings.findChildViewById(root, id);
                    if (progressResultView != null) {
                        id = R.id.search_input_layout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, id);
                        if (inputLayout != null) {
                            return new InputListBinding((LinearLayout) root, recyclerView, editText, headerView, progressResultView, inputLayout);
                        }
                    }
                }
            }
        }
        // Example: banks_list_recycler_view and search_edit_text are found but header_view is not.
        // id is then R.id.header_view, and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
