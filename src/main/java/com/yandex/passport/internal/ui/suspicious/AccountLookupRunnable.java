/*
 * Looks up the account for a uid and publishes the outcome to the suspicious-enter view model. A
 * found account goes to accountData, which other observers react to. A missing one sets an
 * account.not_found error in errors instead. Each run sets exactly one of the two.
 */
package com.yandex.passport.internal.ui.suspicious;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.ui.ErrorCode;

public final class AccountLookupRunnable implements Runnable {
    public final SuspiciousEnterViewModel viewModel;
    public final long uid;

    public AccountLookupRunnable(SuspiciousEnterViewModel viewModel, long uid) {
        this.viewModel = viewModel;
        this.uid = uid;
    }

    @Override
    public final void run() {
        SuspiciousEnterViewModel enterViewModel = this.viewModel;
        long uid = this.uid;
        PassportAccount account = enterViewModel.accountsRetriever.getAccounts().getAccountByUid(uid);
        if (account == null) {
            enterViewModel.errors.setValue(new ErrorCode("account.not_found", new Exception(new StringBuilder("Account with uid ").append(enterViewModel.suspiciousEnterPush.getUid()).append(" not found").toString())));
        } else {
            enterViewModel.accountData.setValue(account);
        }
    }
}
