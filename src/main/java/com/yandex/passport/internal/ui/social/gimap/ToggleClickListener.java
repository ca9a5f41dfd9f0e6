/*
 * Flips the fragment's SSL switch each time the view this listener is attached to is clicked.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final GimapServerPrefsBaseFragment fragment;

    public ToggleClickListener(GimapServerPrefsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sslSwitch.toggle();
    }
}
