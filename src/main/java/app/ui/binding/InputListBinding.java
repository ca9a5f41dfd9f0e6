package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.payment.sdk.ui.view.HeaderView;
import com.yandex.payment.sdk.ui.view.ProgressResultView;

/**
 * View holder over a LinearLayout root with a list, a header, a progress/result view and a text
 * input layout. No field holds the edit text passed to the constructor.
 */
public final class InputListBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView recyclerView;

    public final HeaderView headerView;

    public final ProgressResultView progressResultView;

    public final TextInputLayout inputLayout;

    public InputListBinding(LinearLayout rootView, RecyclerView recyclerView, TextInputEditText editText, HeaderView headerView, ProgressResultView progressResultView, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.progressResultView = progressResultView;
        this.inputLayout = inputLayout;
    }

    /**
     * Returns the root passed at construction.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
