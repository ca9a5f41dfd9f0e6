/*
 * Resolves an incoming deep link into a LinkHandlingResult. It reads the account snapshot, narrows
 * the accounts with a filter widened for social and lite types, and looks up the current account
 * in that snapshot. It then classifies the link by its path and publishes the result through the
 * links view model's live data. The view model is reached by casting the interaction's
 * errorConverter to LinksHolder, so that object must be one.
 */
package com.yandex.passport.internal.interaction;

import android.net.Uri;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.AccountItem;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.links.LinkHandlingMode;
import com.yandex.passport.internal.links.LinkHandlingResult;
import com.yandex.passport.internal.links.LinkHandlingViewModel;
import com.yandex.passport.internal.links.LinksHolder;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.legacy.LegacyLogger;
import app.util.AppHelpers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DeeplinkTask implements Runnable {

    public final AccountsInteraction context;
    public final LoginProperties properties;

    public DeeplinkTask(AccountsInteraction accountsInteraction, LoginProperties loginProperties) {
        this.context = accountsInteraction;
        this.properties = loginProperties;
    }

    @Override
    public final void run() {
        AccountsInteraction accountsInteraction = this.context;
        LoginProperties loginProperties = this.properties;
        Objects.requireNonNull(accountsInteraction);
        AccountsSnapshot accountsSnapshot;
        List<PassportAccount> list;
        try {
            accountsSnapshot = accountsInteraction.accountsRepository.getSnapshot();
            list = accountsSnapshot.getAccountEntities();
        } catch (SecurityException e) {
            LegacyLogger.error("SecurityException: ", e);
            list = new ArrayList<>();
            ArrayList<AccountItem> accountItems = new ArrayList<>();
            accountsSnapshot = new AccountsSnapshot(accountItems);
        }
        AccountFilter filter = loginProperties.filter;
        // When the login options flag is set, social accounts are added to the allowed types, on a
        // new filter built from the original one.
        if (loginProperties.options.enabled) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            AccountFilter.Builder builder = new AccountFilter.Builder();
            builder.from(filter);
            builder.addAccountType(AccountType.SOCIAL);
            filter = builder.build();
        }
        AccountType accountType = AccountType.LITE;
        // Lite accounts are added when the filter lacks them, so past this step the filter
        // includes LITE whatever the incoming properties allowed.
        if (!filter.supports(accountType)) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            AccountFilter.Builder builder = new AccountFilter.Builder();
            builder.from(filter);
            builder.addAccountType(accountType);
            filter = builder.build();
        }
        List<PassportAccount> list2 = filter.filter(list);
        LinkHandlingViewModel linkHandlingViewModel = ((LinksHolder) accountsInteraction.errorConverter).source;
        // The current account is re-resolved by uid in the snapshot read above; passportAccount
        // stays null when there is no current account or it has no uid.
        PassportAccount currentAccount = linkHandlingViewModel.currentAccountManager.getAccount();
        PassportAccount passportAccount = null;
        if (currentAccount != null) {
            Uid uid = currentAccount.getUid();
            if (uid != null) {
                passportAccount = AccountsSnapshot.findAccountEntity(accountsSnapshot.accounts, null, uid, null);
            }
        }
        Uri uri = linkHandlingViewModel.cardUri;
        LinkHandlingMode[] modes = LinkHandlingMode.values();
        LinkHandlingMode linkHandlingMode;
        int i = 0;
        // Linear search over only the first two LinkHandlingMode constants, comparing each mode's
        // path exactly with the link's path; when neither matches, the mode stays null and an
        // UnsupportedOperationException naming the uri is thrown.
        while (true) {
            if (i >= 2) {
                linkHandlingMode = null;
                break;
            }
            linkHandlingMode = modes[i];
            if (Intrinsics.areEqual(linkHandlingMode.path, uri.getPath())) {
                break;
            }
            i++;
        }
        if (linkHandlingMode == null) {
            throw new UnsupportedOperationException(AppHelpers.concatUri("Unknown deeplink ", uri));
        }
        Uri parse = linkHandlingViewModel.cardUri;
        int ordinal = linkHandlingMode.ordinal();
        // The mode at ordinal 0 uses the link itself as the target, while ordinal 1 treats the
        // link as a wrapper and parses the real target from its url query parameter. No other
        // ordinal can come out of the search above, which stops at index 1.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            parse = Uri.parse(parse.getQueryParameter("url"));
            Intrinsics.checkNotNullExpressionValue(parse, "{\n                val ur\u2026.parse(url)\n            }");
        }
        // BrowserName is optional; getQueryParameter gives null when the link lacks it, and that
        // null is passed on in the result.
        String queryParameter = linkHandlingViewModel.cardUri.getQueryParameter("BrowserName");
        linkHandlingViewModel.resultLiveData.setValue(new LinkHandlingResult(parse, passportAccount, list2, linkHandlingMode, queryParameter));
        linkHandlingViewModel.resultLiveData.refresh();
    }
}
