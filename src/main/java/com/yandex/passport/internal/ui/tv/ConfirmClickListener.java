/*
 * Confirms TV authorization by passing the fragment's current cookie to the view model.
 */
package com.yandex.passport.internal.ui.tv;

import android.content.DialogInterface;

import com.yandex.passport.internal.entities.Cookie;

import java.util.Objects;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final TvFragment fragment;

    public ConfirmClickListener(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AuthInWebViewViewModel viewModel = this.fragment.viewModel;
        // The cookie is read when the button is clicked, not when the listener is built; if it is
        // still null at that point, requireNonNull throws.
        Cookie cookie = this.fragment.cookie;
        Objects.requireNonNull(cookie);
        viewModel.authorizeByCookie(null, cookie);
    }
}
