/*
 * Observer that drives the activity's message view from a string: null hides the view, and any
 * non-null string is shown as its text.
 */
package com.yandex.passport.internal.ui.domik;

import androidx.lifecycle.Observer;

public final class SubtitleListener implements Observer {
    public final DomikActivity activity;

    public SubtitleListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String message = (String) obj;
        if (message == null) {
            activity.messageView.hide();
        } else {
            activity.messageView.show(message);
        }
    }
}
