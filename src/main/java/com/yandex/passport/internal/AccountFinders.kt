/*
 * Offers the lookups of AccountsSnapshot as top-level functions and as List extensions, which Java
 * sees as static methods of AccountFinders; each one passes its arguments on unchanged.
 */
@file:JvmName("AccountFinders")

package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.Uid

/**
 * The lookups of [AccountsSnapshot], in the function and extension forms callers use.
 */
fun findAccount(accounts: List<AccountItem>, androidAccount: Account?, uid: Uid?, login: String?): AccountItem? =
    AccountsSnapshot.findAccount(accounts, androidAccount, uid, login)

/**
 * Without its own JvmName this extension would compile to the same JVM signature as findAccount
 * above, whose list is also the first parameter.
 */
@JvmName("findAccountIn")
fun List<AccountItem>.findAccount(androidAccount: Account?, uid: Uid?, login: String?): AccountItem? =
    AccountsSnapshot.findAccount(this, androidAccount, uid, login)

fun findAccountEntity(accounts: List<AccountItem>, androidAccount: Account?, uid: Uid?, login: String?): PassportAccount? =
    AccountsSnapshot.findAccountEntity(accounts, androidAccount, uid, login)

/**
 * Renamed for the same clash with findAccountEntity.
 */
@JvmName("findAccountEntityIn")
fun List<AccountItem>.findAccountEntity(androidAccount: Account?, uid: Uid?, login: String?): PassportAccount? =
    AccountsSnapshot.findAccountEntity(this, androidAccount, uid, login)

/**
 * Calls findAccountEntity with all three keys, not with the uid alone.
 */
fun List<AccountItem>.findAccountByUid(androidAccount: Account?, uid: Uid?, login: String?): PassportAccount? =
    AccountsSnapshot.findAccountEntity(this, androidAccount, uid, login)
