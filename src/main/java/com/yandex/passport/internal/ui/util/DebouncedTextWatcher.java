/*
 * Reports each edit of one text view twice: at once through onTextChangedImmediately, and again
 * through onTextChangedDelayed after 300 ms with no further edit. Each afterTextChanged queues a
 * delayed message holding the text, and the next beforeTextChanged removes any message still
 * queued, so only the last edit of a burst reaches the delayed callback.
 */
package com.yandex.passport.internal.ui.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class DebouncedTextWatcher implements TextWatcher {
    public final TextChangeCallback listener;
    public final TextView textView;
    /**
     * Bound to the main looper, so the delayed callback runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public void handleMessage(Message message) {
            listener.onTextChangedDelayed(textView, (String) message.obj);
        }
    };
    private static final long DEBOUNCE_TIME = 300;

    private static final int MSG_TEXT_CHANGED = 1;

    public interface TextChangeCallback {
        void onTextChangedDelayed(TextView textView, String str);

        void onTextChangedImmediately(TextView textView, String str);
    }

    public DebouncedTextWatcher(TextView textView, TextChangeCallback textChangeCallback) {
        this.textView = textView;
        this.listener = textChangeCallback;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Cancels the delayed report of the previous edit. Example: with edits at 0 ms and 100 ms,
        // the first message is removed here at 100 ms, and the second fires at 400 ms with the
        // final text.
        this.handler.removeMessages(MSG_TEXT_CHANGED);
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        this.listener.onTextChangedImmediately(this.textView, text);
        Message message = this.handler.obtainMessage(MSG_TEXT_CHANGED, text);
        this.handler.sendMessageDelayed(message, DEBOUNCE_TIME);
    }
}
