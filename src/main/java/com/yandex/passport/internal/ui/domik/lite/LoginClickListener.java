/*
 * Click handler for the lite registration login button: it checks the typed login and, unless it
 * is blank, starts authorization on a new track.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.view.View;
import android.widget.EditText;

import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel;

import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final LiteRegistrationFragment fragment;

    public LoginClickListener(LiteRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LiteRegistrationFragment this$0 = this.fragment;
        LiteRegistrationFragment.Companion companion = LiteRegistrationFragment.Companion;

        // The click is reported before the check, so blank submissions are counted too.
        this$0.statefulReporter.reportClick();
        EditText editLogin = this$0.editLogin;

        String login = editLogin.getText().toString();
        // isBlank treats empty and whitespace-only text alike, so "   " shows the "login.empty"
        // error and starts nothing; otherwise a new AuthTrack is built from the current track's
        // properties, given the login and the current origin, and passed to startAuthorization.
        if (StringsKt.isBlank(login)) {
            this$0.showError(new EventError("login.empty"));
        } else {
            ((IdentifierViewModel)this$0.viewModel).startAuthorization(AuthTrack.Companion.create(((AuthTrack)this$0.currentTrack).getProperties(), null).withLogin(login, false).withOrigin(((AuthTrack)this$0.currentTrack).origin), null);
        }
    }
}
