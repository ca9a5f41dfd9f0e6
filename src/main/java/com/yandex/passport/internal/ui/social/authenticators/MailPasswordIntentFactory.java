/*
 * Builds an explicit Intent for MailPasswordLoginActivity that carries every entry of the login
 * properties bundle, plus a suggested-login extra taken from the authenticator's account display
 * name.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.social.MailPasswordLoginActivity;
import com.yandex.passport.legacy.async.Function;

public final class MailPasswordIntentFactory implements Function {
    public final NativeMailPasswordAuthenticator authenticator;

    public MailPasswordIntentFactory(NativeMailPasswordAuthenticator nativeMailPasswordAuthenticator) {
        this.authenticator = nativeMailPasswordAuthenticator;
    }

    @Override
    public final Object apply(Object obj) {
        NativeMailPasswordAuthenticator nativeMailPasswordAuthenticator = this.authenticator;
        Context context = (Context) obj;
        LoginProperties loginProperties = nativeMailPasswordAuthenticator.loginProperties;
        PassportAccount passportAccount = nativeMailPasswordAuthenticator.masterAccount;
        String str = null;
        // With no account, the suggested-login extra is still put, holding null.
        if (passportAccount != null) {
            str = passportAccount.getDisplayName();
        }
        String str2 = MailPasswordLoginActivity.TAG;
        Intent intent = new Intent(context, MailPasswordLoginActivity.class);
        // The properties go in first, so a suggested-login key in that bundle is replaced by the
        // next line.
        intent.putExtras(loginProperties.toBundle());
        intent.putExtra("suggested-login", str);
        return intent;
    }
}
