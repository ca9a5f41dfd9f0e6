/*
 * Holds, in one constructor-injected object, the provider dependencies, the diary recorder and one
 * performer instance for each supported RPC operation. The fields are all plain public vals with
 * no logic, so callers pick the performer they need and invoke it themselves. providerHelper is of
 * the same type that the function-style performers in this package take as their first argument.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.report.diary.DiaryRecorder

/**
 * Several field names differ from their types: setCurrentAccountPerformer is an AccountSwitcher,
 * getUidByNormalizedLoginPerformer is a GetAccountPerformer, authorizeByRawJsonPerformer is a
 * LoginControllerPerformer and sendAuthToTrackPerformer is a DeviceAuthorizationPerformer. When
 * adding or wiring one, match by type rather than by name.
 */
internal class MethodPerformers(
    val providerHelper: ProviderDependencies,
    val diaryRecorder: DiaryRecorder,
    val getAccountUpgradeStatus: GetAccountUpgradeStatusPerformer,
    val getCodeByUidPerformer: GetCodeByUidPerformer,
    val onAccountUpgradeDeclined: OnAccountUpgradeDeclinedPerformer,
    val logoutPerformer: LogoutPerformer,
    val setCurrentAccountPerformer: AccountSwitcher,
    val getUidByNormalizedLoginPerformer: GetAccountPerformer,
    val authorizeByRawJsonPerformer: LoginControllerPerformer,
    val authorizeByUserCredentialsPerformer: AuthorizeByUserCredentialsPerformer,
    val sendAuthToTrackPerformer: DeviceAuthorizationPerformer,
    val getCodeByCookiePerformer: CodeByCookiePerformer,
    val authorizeByTrackIdPerformer: AuthorizeByTrackIdPerformer,
    val getDeviceCodePerformer: DeviceCodePerformer,
    val authorizeByDeviceCodePerformer: AuthorizeByDeviceCodePerformer,
    val authorizeByCookiePerformer: AuthorizeByCookiePerformer,
    val authorizeByCodePerformer: AuthorizeByCodePerformer,
    val updateAvatarPerformer: UpdateAvatarPerformer,
    val uploadDiaryPerformer: UploadDiaryPerformer,
    val getAccountsListPerformer: GetAccountsListPerformer,
    val getAccountByUidPerformer: GetAccountByUidPerformer,
    val getAccountByNamePerformer: GetAccountByNamePerformer,
    val getCurrentAccountPerformer: GetCurrentAccountPerformer,
    val getAccountByMachineReadableLoginPerformer: GetAccountByMachineReadableLoginPerformer,
    val isMasterTokenValidPerformer: IsMasterTokenValidPerformer,
    val acceptDeviceAuthorizationPerformer: AcceptDeviceAuthorizationPerformer,
    val getUidsForPushSubscriptionPerformer: GetUidsForPushSubscriptionPerformer,
    val setUidsForPushSubscriptionPerformer: SetUidsForPushSubscriptionPerformer,
    val getChildCodeByUidParentPerformer: GetChildCodeByUidParentPerformer,
)
