/*
 * Handles the account manager's completion of an account removal. run() hands the future, along
 * with the stored callback, uid, helper and account name, to a RemoveAccountAction and invokes it.
 * Expected account-manager exceptions end in callback.onFailure instead of escaping run().
 */
package com.yandex.passport.internal.core.accounts;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.yandex.passport.internal.entities.Uid;

import app.logging.Log2;
import app.logging.LogLevel2;

import java.io.IOException;

public final class RemoveAccountCallback implements AccountManagerCallback {
    public final String accountName;
    public final AndroidAccountManagerHelper remover;
    public final AccountsUpdater.Callback callback;
    public final Uid account;

    public RemoveAccountCallback(AccountsUpdater.Callback callback, Uid account, AndroidAccountManagerHelper remover, String accountName) {
        this.callback = callback;
        this.account = account;
        this.remover = remover;
        this.accountName = accountName;
    }

    @Override
    public final void run(AccountManagerFuture future) {
        AccountsUpdater.Callback callback = this.callback;
        Uid account = this.account;
        AndroidAccountManagerHelper remover = this.remover;
        String accountName = this.accountName;
        // A fresh action is made for each run() call, so no state carries over between futures.
        RemoveAccountAction action = new RemoveAccountAction(future, callback, account, remover, accountName);

        try {
            action.invoke();
        } catch (Throwable e) {
            // Account manager failures are logged and reported to the callback; anything else is rethrown
            if (!(e instanceof OperationCanceledException ? true : e instanceof IOException)) {
                if (!(e instanceof AuthenticatorException)) {
                    throw e;
                }
            }

            // The error is written to the log only when logger.isEnabled() is true. onFailure runs either
            // way.
            Log2 logger = Log2.INSTANCE;
            if (logger.isEnabled()) {
                logger.log(LogLevel2.ERROR, null, "Error remove account", e);
            }

            // The cast holds because only those three Exception subclasses reach this line.
            callback.onFailure((Exception) e);
        }

    }
}
