package com.yandex.passport.internal.methods.performer

import android.accounts.Account
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.tokens.TokensDropper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.util.DebugInfoUtil

/*
 * The names the legacy performers call the account core and the debug info under.
 */

/** The system-account storage the updater writes through. */
internal val AccountsUpdater.accountsStorage: AndroidAccountManagerHelper
    get() = databaseHelper

internal val AccountsUpdater.announcer: AccountsAnnouncer
    get() = accountsAnnouncer

internal fun AccountsUpdater.updateStashes(account: PassportAccount, vararg values: Pair<Cell, String?>) =
    updateStash(account, *values)

/** Announces [event] to this application and to the others. */
internal fun AccountsAnnouncer.announceWithDefaults(event: AnalyticsEvents.Event) = announce(event)

/** Stores the legacy extra data of the system account. */
internal fun AndroidAccountManagerHelper.updateLegacyExtraData(account: Account, body: String?) =
    setUserData(account, AndroidAccountManagerHelper.KEY_LEGACY_EXTRA_DATA_BODY, body)

/**
 * Replaces the master token of the system account with [corruptedValue], which the backend refuses;
 * true once it is stored.
 */
internal fun AndroidAccountManagerHelper.isInvalidMasterToken(account: Account, corruptedValue: String): Boolean {
    accountManager.setPassword(account, corruptedValue)
    return true
}

internal fun DebugInfoUtil.getDebugJSon(): String = collect()

/** Drops the tokens the account holds. */
internal fun TokensDropper.remove(account: PassportAccount) = dropTokens(account)

/** The package prefixes that may always remove accounts. */
internal val AccountRemover.Companion.ALLOWED_PACKAGE_PREFIXES: Array<String>
    get() = allowedClients

internal fun AccountReporter.reportAccountEvent(event: AccountReportEvent, uid: Uid?) =
    reportAccountEvent(place = event, uid = uid)

/**
 * Stores the account of [masterToken], fetched from the backend of [allowedEnvironment], as one
 * that an outside application added.
 */
internal fun LoginController.addAccount(allowedEnvironment: Environment, masterToken: MasterToken) =
    createPassportAccount(allowedEnvironment, masterToken, AnalyticsFromValue.FROM_EXTERNAL_ACTION, null)

/** Whether the application lets the SDK subscribe its accounts to pushes, as the push scheduler reads it. */
internal fun com.yandex.passport.internal.properties.PassportProperties.isPushSubscriptionEnabled(): Boolean = isEnabled

/** Enqueues the push [action] the way [type] says. */
internal fun com.yandex.passport.internal.push.SubscriptionEnqueuePerformer.enqueue(
    type: com.yandex.passport.internal.push.EnqueueType,
    action: com.yandex.passport.internal.push.PushAction,
) = enqueue(type, data = action)

/** The diary's switch, as the method dispatch reads it. */
internal val com.yandex.passport.internal.report.diary.DiaryRecorder.diaryFeature: com.yandex.passport.internal.features.DearDiaryFeature
    get() = dearDiaryFeature

/** The scope the diary writes in. */
internal val com.yandex.passport.internal.report.diary.DiaryRecorder.coroutineScope: kotlinx.coroutines.CoroutineScope
    get() = scope

/** Writes the call of [method] to the diary. */
internal fun com.yandex.passport.internal.report.diary.DiaryRecorder.saveMethodCall(
    method: com.yandex.passport.internal.methods.RpcMethod<*>,
) = recordMethod(method)

/** The system account of a stored account; every stored account is a [PassportAccount]. */
internal fun com.yandex.passport.common.account.BaseAccount.toSystemAccount(): Account = (this as PassportAccount).account

/** The form a linkage candidate is handed to other applications in. */
internal fun PassportAccount.toParcelable(): com.yandex.passport.internal.account.AccountParcelable = toAccountParcelable()

/** The linkage state as GetLinkageState answers it. */
internal fun com.yandex.passport.internal.AccountPermissions.toState(): String? = serialize()
