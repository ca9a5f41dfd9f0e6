package com.yandex.passport.internal.ui.domik.common;

import android.view.View;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final BaseLoginPasswordFragment fragment;

    public LoginSubmitClickListener(BaseLoginPasswordFragment baseLoginPasswordFragment) {
        this.fragment = baseLoginPasswordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseLoginPasswordFragment fragment = this.fragment;
        // From the login field, move on to the password field while it is shown
        if (fragment.getEditLogin().isFocused() && fragment.editPassword.isShown()) {
            fragment.editPassword.requestFocus();
            return;
        }
        // The login is trimmed, so its leading and trailing spaces never reach submit; the password is passed as typed.
        String login = String.valueOf(fragment.getEditLogin().getText()).trim();
        String password = fragment.editPassword.getText().toString();
        // The next click is reported only when a submit follows, not when focus merely moves to
        // the password field.
        fragment.statefulReporter.reportNextClick();
        fragment.submit(login, password);
    }
}
