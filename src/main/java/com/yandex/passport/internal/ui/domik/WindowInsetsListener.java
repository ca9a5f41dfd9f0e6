package com.yandex.passport.internal.ui.domik;

import android.view.View;
import android.view.WindowInsets;

/**
 * Gives every child of the content frame the same full set of insets.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final DomikActivity activity;

    public WindowInsetsListener(DomikActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Pass the insets on to every child of the content frame, then consume them.
        for (int i = 0; i < activity.contentFrame.getChildCount(); i++) {
            activity.contentFrame.getChildAt(i).dispatchApplyWindowInsets(windowInsets);
        }
        // The consumed copy is returned so the insets are not applied again past this view.
        return windowInsets.consumeSystemWindowInsets();
    }
}
