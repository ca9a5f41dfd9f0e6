package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.interaction.GimapLoginInteraction;

/**
 * Where the login task of a mail sign-in screen hands its outcome: {@code this$0} is the screen's
 * task view model, which signs in and reports errors; {@code val$a} is the state the screens share,
 * which takes the outcome.
 */
public final class GimapFlowCallbacks implements GimapLoginInteraction.GimapCallbacks {

    public final GimapBaseTask this$0;
    public final GimapViewModel val$a;

    public GimapFlowCallbacks(GimapBaseTask task, GimapViewModel viewModel) {
        this.this$0 = task;
        this.val$a = viewModel;
    }

    /** The address belongs to {@code provider}, which has a sign-in of its own. */
    public void onMailProviderFound(String email, MailProvider provider) {
        val$a.proceed(email, provider);
    }

    public void onLoginSuccess(PassportAccount account, GimapParams params) {
        val$a.onLoginSuccess(account, params);
    }
}
