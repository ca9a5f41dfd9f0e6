/*
 * Forces a redraw of the given container on every focus change of the watched view, whether focus
 * is gained or lost.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;
import android.view.ViewGroup;

public final class FocusInvalidateListener implements View.OnFocusChangeListener {

    public final ViewGroup container;

    public FocusInvalidateListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        container.invalidate();
    }
}
