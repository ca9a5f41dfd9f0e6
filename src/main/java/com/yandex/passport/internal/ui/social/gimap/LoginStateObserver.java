/*
 * Forwards observed status changes to the login fragment, switching it only when the new status
 * differs from the one it is in.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.view.View;

import androidx.lifecycle.Observer;

public final class LoginStateObserver implements Observer<GimapResult.Status2> {
    public final GimapResult loginFragment;

    public LoginStateObserver(GimapResult loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onChanged(GimapResult.Status2 status) {
        View rootView = this.loginFragment.rootView;
        // Equal statuses are skipped, so a re-delivered value does not call switchState again for
        // the state already shown.
        if (this.loginFragment.currentState != status) {
            this.loginFragment.switchState(status, rootView);
        }
    }
}
