/*
 * Keeps one DebouncedTextWatcher for each TextView, and all of them share a single callback.
 */
package com.yandex.passport.internal.ui.util;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class TextWatcherRegistry {
    public final DebouncedTextWatcher.TextChangeCallback listener;
    public final Map<TextView, DebouncedTextWatcher> watchers = new HashMap();

    public TextWatcherRegistry(DebouncedTextWatcher.TextChangeCallback textChangeCallback) {
        this.listener = textChangeCallback;
    }

    /**
     * Looks up the view's watcher, or creates and stores one on first use, then registers it on
     * the view. Later calls for the same view reuse the stored instance.
     */
    public void addWatcher(TextView textView) {
        DebouncedTextWatcher debouncedTextWatcher = this.watchers.get(textView);
        if (debouncedTextWatcher == null) {
            debouncedTextWatcher = new DebouncedTextWatcher(textView, this.listener);
            this.watchers.put(textView, debouncedTextWatcher);
        }
        textView.addTextChangedListener(debouncedTextWatcher);
    }
}
