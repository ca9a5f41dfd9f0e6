/*
 * RecyclerView adapter that shows suggestion strings as buttons and reports the tapped one to a
 * listener. Each bound row gets a new click listener holding its string. That listener reaches the
 * adapter's listener through the view holder's getter for its enclosing adapter.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.passport.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    /**
     * Starts empty, so the count is 0 until strings are added; changes show only after the adapter
     * is notified of them.
     */
    public final List<String> items = new ArrayList();
    public final SuggestionListener listener;

    public interface SuggestionListener {
        void onSuggestionSelected(String suggestion);
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final Button button;

        public SuggestionViewHolder(View view) {
            super(view);
            // The inflated root is cast to Button, so the item layout's root view must be a
            // Button.
            this.button = (Button) view;
        }

        public SuggestionAdapter getSuggestionAdapter() {
            return SuggestionAdapter.this;
        }
    }

    public SuggestionAdapter(SuggestionListener suggestionListener) {
        this.listener = suggestionListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SuggestionViewHolder suggestionViewHolder, int i) {
        SuggestionViewHolder suggestionViewHolder2 = suggestionViewHolder;
        String str = this.items.get(i);
        suggestionViewHolder2.button.setText(str);
        // A fresh listener is set on each bind, which replaces the one left from the row's earlier
        // position when views are recycled.
        suggestionViewHolder2.button.setOnClickListener(new SuggestionClickListener(suggestionViewHolder2, str));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SuggestionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the row its layout params from
        // the parent, while RecyclerView attaches the view itself.
        return new SuggestionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.passport_item_suggest, viewGroup, false));
    }
}
