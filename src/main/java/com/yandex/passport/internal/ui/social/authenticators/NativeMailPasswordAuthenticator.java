/*
 * Completes social login after a native mail password screen. onInitialize shows the activity
 * built by MailPasswordIntentFactory under request code 103. onActivityResult reads the uid
 * returned in the result extras and resolves it against the accounts already stored, using a
 * snapshot taken by accountsRegistry.retrieve(). No background task is started: the match is found
 * synchronously and passed straight to onMasterAccount.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;

public class NativeMailPasswordAuthenticator extends SocialAuthenticator {
    public final AccountsRetriever accountsRegistry;
    public final PassportAccount masterAccount;

    public NativeMailPasswordAuthenticator(LoginProperties loginProperties,
                                           SocialConfiguration configuration,
                                           AccountsRetriever accountsRegistry,
                                           PassportAccount masterAccount,
                                           SocialAnalyticsReporter socialReporter,
                                           Bundle pendingState,
                                           boolean isRelogin) {
        super(loginProperties, configuration, socialReporter, pendingState, isRelogin);
        this.accountsRegistry = accountsRegistry;
        this.masterAccount = masterAccount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 103) return;
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                handleError(new RuntimeException("Intent data null"));
                return;
            }
            Bundle extras = data.getExtras();
            if (extras == null) {
                handleError(new RuntimeException("No extras in bundle"));
                return;
            }
            // The uid is read from the whole extras bundle, so the launched screen must put the
            // uid data directly in its result extras.
            Uid uid = Uid.Companion.fromBundle(extras);

            // Only the uid takes part in the lookup; the other two criteria are passed as null.
            // The account list comes from a new retrieve() call each time a result arrives, not
            // from a cached snapshot.
            PassportAccount masterAccount =
                    AccountsSnapshot.findAccountEntity(accountsRegistry.retrieve().accounts, null, uid, null);
            // If no stored account has this uid, handleError is called instead of
            // onMasterAccount.
            if (masterAccount != null) onMasterAccount(masterAccount);
            else handleError(new RuntimeException("Account not found"));
        } else {
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        onShowActivity(new ActivityStartRequest(new MailPasswordIntentFactory(this), 103));
    }

    @Override
    public String getAuthMethod() {
        return "native_mail_password";
    }
}
