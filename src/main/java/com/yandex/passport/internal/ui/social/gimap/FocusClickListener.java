/*
 * Moves keyboard focus to the fragment's port input whenever the view this listener is attached to
 * is clicked.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

public final class FocusClickListener implements View.OnClickListener {
    public final GimapServerPrefsBaseFragment fragment;

    public FocusClickListener(GimapServerPrefsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.portInput.requestFocus();
    }
}
