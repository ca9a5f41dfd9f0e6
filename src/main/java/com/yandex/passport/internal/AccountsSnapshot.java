/*
 * Wraps a list of AccountItem rows and answers lookups over it by Android Account, Uid, login or
 * raw uid number. It also lists the Android accounts and the PassportAccount entities the rows
 * carry. The two static finders do the matching, and most instance lookups go through
 * findAccountEntity, which skips rows without an entity. getMergeCandidates groups
 * same-environment AuthAccount entities by type and pairs the given account with each account of
 * the opposite group.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.text.TextUtils;
import android.util.SparseArray;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountsSnapshot {
    /**
     * Stored as given; getAccountRows returns this same list object.
     */
    public final List<AccountItem> accounts;

    public AccountsSnapshot(List<AccountItem> accounts) {
        this.accounts = accounts;
    }

    /**
     * Rows are scanned in order. A name match with androidAccount, or a uid match with the row's
     * entity, returns that row at once. A normalized-login match is only remembered, with the last
     * matching row winning, and is returned if no exact match follows. A null login matches only a
     * row whose normalized name is null.
     */
    public static AccountItem findAccount(List<AccountItem> accounts,
                                          Account androidAccount,
                                          Uid uid,
                                          String login) {
        AccountItem accountItem = null;
        // The search login goes through the same normalizeLogin as each row name below, so both
        // sides are compared in one form.
        if (login != null) {
            AndroidAccountManagerHelper helper = AndroidAccountManagerHelper.instance;
            login = AndroidAccountManagerHelper.normalizeLogin(login);
        }
        for (AccountItem account : accounts) {
            if (androidAccount != null && androidAccount.name.equals(account.name)) {
                return account;
            }
            AndroidAccountManagerHelper helper = AndroidAccountManagerHelper.instance;
            if (TextUtils.equals(login, AndroidAccountManagerHelper.normalizeLogin(account.name))) {
                accountItem = account;
            }
            PassportAccount passportAccount = account.getPassportAccount();
            if (passportAccount != null && uid != null && uid.equals(passportAccount.getUid())) {
                return account;
            }
        }
        return accountItem;
    }

    /**
     * Like findAccount, but it returns the entity and skips rows without one, even when their
     * names match. Example: row A with login "x" and row B with uid 5, searched with uid 5 and
     * login "x", give B's entity, because A only sets the login fallback while B matches exactly.
     */
    public static PassportAccount findAccountEntity(List<AccountItem> accounts,
                                                    Account androidAccount,
                                                    Uid uid,
                                                    String login) {
        PassportAccount matchedEntity = null;
        if (login != null) {
            AndroidAccountManagerHelper accountsHelper = AndroidAccountManagerHelper.instance;
            login = AndroidAccountManagerHelper.normalizeLogin(login);
        }
        for (AccountItem account : accounts) {
            PassportAccount passportAccount = account.getPassportAccount();
            if (passportAccount == null) {
                continue;
            }
            // exact matches:
            if (androidAccount != null && androidAccount.name.equals(account.name)) {
                return passportAccount;
            }
            if (uid != null && uid.equals(passportAccount.getUid())) {
                return passportAccount;
            }
            // fuzzy matches:
            AndroidAccountManagerHelper helper = AndroidAccountManagerHelper.instance;
            if (TextUtils.equals(login, AndroidAccountManagerHelper.normalizeLogin(account.name))) {
                matchedEntity = passportAccount;
            }
        }
        return matchedEntity;
    }

    /**
     * Every row is converted through toAccount in list order, including rows that carry no entity.
     */
    public List<Account> getAccounts() {
        ArrayList<Account> result = new ArrayList<>(accounts.size());
        for (AccountItem account : accounts) {
            result.add(account.toAccount());
        }
        return result;
    }

    /**
     * Returns the {@link PassportAccount} for the supplied {@code uid} value.
     *
     * @param uid user's Uid value
     * @return the matching {@code PassportAccount} or {@code null} if not present
     */
    public PassportAccount findByUid(long uid) {
        // Only the numeric uid value is compared, so accounts with the same number in different
        // environments are not told apart, and the first in list order wins.
        for (AccountItem account : accounts) {
            PassportAccount passportAccount = account.getPassportAccount();
            if (passportAccount != null && passportAccount.getUid().getValue() == uid) {
                return passportAccount;
            }
        }
        return null;
    }

    /**
     * The account of this uid, environment included, as {@link #findByUserId} finds it.
     */
    public PassportAccount findByUid(Uid uid) {
        return findByUserId(uid);
    }

    /**
     * Passes the Uid as the only search key, so a name match on androidAccount cannot apply.
     */
    public PassportAccount findByUserId(Uid userId) {
        return findAccountEntity(accounts, null, userId, null);
    }

    /**
     * With no uid or Android account to match exactly, this returns the last entity-bearing row
     * whose normalized name equals the normalized login.
     */
    public PassportAccount findByLogin(String decryptedLogin) {
        return findAccountEntity(accounts, null, null, decryptedLogin);
    }

    /**
     * The accounts that make a {@link PassportAccount}, under the name most callers read.
     */
    public List<PassportAccount> getMasterAccounts() {
        return getAccountEntities();
    }

    public List<AccountItem> getAccountRows() {
        return accounts;
    }

    /** The account with the uid [uid], in whichever environment; null when none. */
    public PassportAccount getAccountByUid(long uid) {
        return findByUid(uid);
    }

    public PassportAccount getAccountByUid(Uid uid) {
        return findByUserId(uid);
    }

    public PassportAccount findAccountByUid(Uid uid) {
        return findByUserId(uid);
    }

    public boolean hasAccountWithUid(Uid uid) {
        return findByUserId(uid) != null;
    }

    /**
     * Rows without an entity are left out, so the result can be shorter than the row list; order
     * is kept.
     */
    public List<PassportAccount> getAccountEntities() {
        ArrayList<PassportAccount> result = new ArrayList<>(accounts.size());
        for (AccountItem account : accounts) {
            PassportAccount passportAccount = account.getPassportAccount();
            if (passportAccount != null) {
                result.add(passportAccount);
            }
        }
        return result;
    }

    /**
     * Only types 1, 5, 6, 7 and 10 can have candidates; any other type returns an empty list at
     * once.
     */
    public List<AccountTriple> getMergeCandidates(AuthAccount accountEntity) {
        int accountTypeInt = accountEntity.getAccountType().type;
        boolean isMyAccPaasableType =
            accountTypeInt == 1 || accountTypeInt == 5 || accountTypeInt == 6 || accountTypeInt == 7;
        boolean isChildAccPaasableType = accountTypeInt == 10;
        if (!isMyAccPaasableType && !isChildAccPaasableType) {
            return Collections.emptyList();
        }
        // Every AuthAccount in the same environment as accountEntity is grouped by its type
        // number, including accountEntity itself when it is in the list.
        final SparseArray<List<AuthAccount>> mergeableAccountsByType = new SparseArray<>();
        for (AccountItem account : accounts) {
            PassportAccount entity = account.getPassportAccount();
            if (entity == null) {
                continue;
            }
            if (!(entity instanceof AuthAccount)) {
                continue;
            }
            AuthAccount authAccount = (AuthAccount) entity;
            if (!accountEntity.getUid().getEnvironment().equals(authAccount.getUid().getEnvironment())) {
                continue;
            }
            int type = authAccount.getAccountType().type;
            if (mergeableAccountsByType.indexOfKey(type) >= 0) {
                mergeableAccountsByType.get(type).add(authAccount);
            } else {
                final List<AuthAccount> list = new ArrayList<>();
                list.add(authAccount);
                mergeableAccountsByType.put(type, list);
            }
        }

        // Types 1, 6, 7 and 5 are joined into one list in that order, and type 10 forms the other
        // list.
        List<AuthAccount> pdds = new ArrayList<>(accounts.size());
        List<AuthAccount> children = new ArrayList<>(accounts.size());
        pdds.addAll(mergeableAccountsByType.get(1, new ArrayList<AuthAccount>()));
        pdds.addAll(mergeableAccountsByType.get(6, new ArrayList<AuthAccount>()));
        pdds.addAll(mergeableAccountsByType.get(7, new ArrayList<AuthAccount>()));
        pdds.addAll(mergeableAccountsByType.get(5, new ArrayList<AuthAccount>()));
        children.addAll(mergeableAccountsByType.get(10, new ArrayList<AuthAccount>()));

        List<AuthAccount> yandexes;
        List<AuthAccount> strangers;
        // A type-10 account is paired with the type 1, 5, 6 and 7 accounts; any of those types is
        // paired with the type-10 accounts.
        if (accountTypeInt != 10) {
            yandexes = pdds;
            strangers = children;
        } else {
            yandexes = children;
            strangers = pdds;
        }
        // The given account must be found by equals within its own group in this snapshot;
        // otherwise nothing is returned.
        if (!yandexes.contains(accountEntity)) {
            return Collections.emptyList();
        }

        List<AccountTriple> triples = new ArrayList<>();
        // One triple per account in the opposite group, in grouped order; the last two arguments
        // always put the type 1/5/6/7 account before the type-10 one. Example: type-1 account A
        // with type-10 accounts C1 and C2 gives constructor arguments (A, C1, A, C1) and (A, C2,
        // A, C2).
        for (AuthAccount stranger : strangers) {
            triples.add(new AccountTriple(
                    accountEntity,
                    stranger,
                    isMyAccPaasableType ? accountEntity : stranger,
                    isMyAccPaasableType ? stranger : accountEntity
            ));
        }
        return triples;
    }
}
