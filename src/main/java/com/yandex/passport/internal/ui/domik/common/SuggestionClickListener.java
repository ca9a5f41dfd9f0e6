/*
 * Click handler for one suggestion row: it keeps the row's holder and string, and on click passes
 * the string to the listener of the adapter that owns the holder.
 */
package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionAdapter.SuggestionViewHolder holder;
    public final String suggestion;

    public SuggestionClickListener(SuggestionAdapter.SuggestionViewHolder suggestionViewHolder, String str) {
        this.holder = suggestionViewHolder;
        this.suggestion = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.getSuggestionAdapter().listener.onSuggestionSelected(this.suggestion);
    }
}
