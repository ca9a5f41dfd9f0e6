/*
 * Turns one RpcMethod into a Result. When the diary feature is on, it records the call in the
 * background, then picks the performer for that method type and runs it through
 * PerformMethodCallable. Performers are either shared instances from MethodPerformers or function
 * objects wrapped in a new ActionPerformer with the provider helper. Each performer casts the
 * method to the one subtype it expects, so every pairing in the dispatch table must match, or the
 * call fails with ClassCastException.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import kotlinx.coroutines.launch

/**
 * Holds one method and the performer registry. Each invoke repeats the whole dispatch, including
 * another diary record.
 */
internal class PerformMethodAction(
    private val performers: MethodPerformers,
    private val method: RpcMethod<*>,
) : () -> Result<Any?> {

    /**
     * Apart from the Result that PerformMethodCallable produces, this throws IllegalStateException
     * when the selected value is not a MethodPerformer.
     */
    override fun invoke(): Result<Any?> {
        val diaryRecorder = performers.diaryRecorder
        // The flag is read on each call, so recording follows the feature state at the moment of
        // the call.
        if (diaryRecorder.diaryFeature.isEnabled()) {
            // The save is launched in the recorder's own scope and is not awaited, so it may
            // finish after the method has returned.
            diaryRecorder.coroutineScope.launch {
                diaryRecorder.saveMethodCall(method)
            }
        }
        // The when is an expression with no else branch, so it must cover every RpcMethod case,
        // and a new method type needs a branch here. Branches that name a performers property
        // reuse one instance, while ActionPerformer branches build a fresh wrapper on each call.
        return when (method) {
            is RpcMethod.Echo ->
                NoOpPerformer

            is RpcMethod.GetAccountsList ->
                performers.getAccountsListPerformer
            is RpcMethod.GetAccountByUid ->
                performers.getAccountByUidPerformer
            is RpcMethod.GetAccountByName ->
                performers.getAccountByNamePerformer
            is RpcMethod.GetAccountByMachineReadableLogin ->
                performers.getAccountByMachineReadableLoginPerformer
            is RpcMethod.GetUidByNormalizedLogin ->
                performers.getUidByNormalizedLoginPerformer
            // This case, like GetDebugJson, IsAutoLoginFromSmartlockDisabled,
            // OnInstanceIdTokenRefresh and UploadDiary below, is matched by equality rather than
            // by an is type check.
            RpcMethod.GetCurrentAccount ->
                performers.getCurrentAccountPerformer
            is RpcMethod.SetCurrentAccount ->
                performers.setCurrentAccountPerformer
            is RpcMethod.GetToken ->
                ActionPerformer(performers.providerHelper, LegacyGetTokenPerformer)
            is RpcMethod.DropAllTokensByUid ->
                ActionPerformer(performers.providerHelper, RemoveAccountFunction)
            is RpcMethod.DropToken ->
                ActionPerformer(performers.providerHelper, DropClientTokenAction)

            is RpcMethod.AuthorizeByCode ->
                performers.authorizeByCodePerformer
            is RpcMethod.AuthorizeByCookie ->
                performers.authorizeByCookiePerformer
            is RpcMethod.GetAuthorizationUrl ->
                ActionPerformer(performers.providerHelper, GetAuthorizationUrlPerformer)
            is RpcMethod.GetCodeByCookie ->
                performers.getCodeByCookiePerformer
            is RpcMethod.GetCodeByUid ->
                performers.getCodeByUidPerformer
            is RpcMethod.GetChildCodeByUidParent ->
                performers.getChildCodeByUidParentPerformer
            is RpcMethod.Logout ->
                performers.logoutPerformer
            is RpcMethod.StashValue ->
                ActionPerformer(performers.providerHelper, StashValuePerformer)
            is RpcMethod.StashValueBatch ->
                ActionPerformer(performers.providerHelper, StashValueBatchPerformer)
            is RpcMethod.TryAutoLogin ->
                ActionPerformer(performers.providerHelper, TryAutoLoginPerformer)

            is RpcMethod.IsAutoLoginDisabled ->
                ActionPerformer(performers.providerHelper, IsAutoLoginDisabledPerformer)
            is RpcMethod.RemoveAccount ->
                ActionPerformer(performers.providerHelper, RemoveAccountPerformer)
            is RpcMethod.SetAutoLoginDisabled ->
                ActionPerformer(performers.providerHelper, SetAutoLoginDisabledPerformer)

            is RpcMethod.AddAccount ->
                ActionPerformer(performers.providerHelper, AddAccountPerformer)
            is RpcMethod.CorruptMasterToken ->
                ActionPerformer(performers.providerHelper, CorruptMasterTokenPerformer)
            is RpcMethod.DowngradeAccount ->
                ActionPerformer(performers.providerHelper, DowngradeAccountPerformer)
            is RpcMethod.GetLinkageCandidate ->
                ActionPerformer(performers.providerHelper, LegacyGetAccountPerformer)
            is RpcMethod.PerformLinkageForce ->
                ActionPerformer(performers.providerHelper, LegacySetUidsPerformer)
            is RpcMethod.RemoveLegacyExtraDataUid ->
                ActionPerformer(performers.providerHelper, LegacySaveAccountPerformer)

            is RpcMethod.AuthorizeByUserCredentials ->
                performers.authorizeByUserCredentialsPerformer
            RpcMethod.GetDebugJson ->
                ActionPerformer(performers.providerHelper, GetDebugJsonPerformer)
            is RpcMethod.GetPersonProfile ->
                ActionPerformer(performers.providerHelper, LegacyGetPersonProfilePerformer)
            RpcMethod.IsAutoLoginFromSmartlockDisabled ->
                ActionPerformer(performers.providerHelper, LegacyStoredFlagPerformer)
            RpcMethod.OnInstanceIdTokenRefresh ->
                ActionPerformer(performers.providerHelper, LegacyPushServicePerformer)
            is RpcMethod.OnPushMessageReceived ->
                ActionPerformer(performers.providerHelper, LegacyPushPerformer)
            is RpcMethod.SetAutoLoginFromSmartlockDisabled ->
                ActionPerformer(performers.providerHelper, SetAutoLoginFromSmartlockDisabledPerformer)
            is RpcMethod.UpdateAvatar ->
                performers.updateAvatarPerformer
            is RpcMethod.UpdatePersonProfile ->
                ActionPerformer(performers.providerHelper, UpdatePersonProfilePerformer)

            is RpcMethod.AcceptDeviceAuthorization ->
                performers.acceptDeviceAuthorizationPerformer
            is RpcMethod.AuthorizeByDeviceCode ->
                performers.authorizeByDeviceCodePerformer
            is RpcMethod.GetDeviceCode ->
                performers.getDeviceCodePerformer

            is RpcMethod.GetLinkageState ->
                ActionPerformer(performers.providerHelper, LegacyMergeAccountsPerformer)
            is RpcMethod.PerformSync ->
                ActionPerformer(performers.providerHelper, LegacyRemoveAccountPerformer)

            is RpcMethod.AcceptAuthInTrack ->
                ActionPerformer(performers.providerHelper, LegacyAvatarCheckPerformer)
            is RpcMethod.AuthorizeByTrackId ->
                performers.authorizeByTrackIdPerformer
            is RpcMethod.GetAccountManagementUrl ->
                ActionPerformer(performers.providerHelper, LegacyAccountManagementUrlPerformer)
            is RpcMethod.GetAnonymizedUserInfo ->
                ActionPerformer(performers.providerHelper, LegacyAnonymizedUserInfoPerformer)
            is RpcMethod.GetTurboAppUserInfo ->
                ActionPerformer(performers.providerHelper, GetTurboAppUserInfoFunction)
            is RpcMethod.OverrideExperiments ->
                ActionPerformer(performers.providerHelper, SaveExperimentsFunction)
            is RpcMethod.SendAuthToTrack ->
                performers.sendAuthToTrackPerformer

            is RpcMethod.GetAccountUpgradeStatus ->
                performers.getAccountUpgradeStatus
            is RpcMethod.OnAccountUpgradeDeclined ->
                performers.onAccountUpgradeDeclined
            is RpcMethod.AuthorizeByRawJson ->
                performers.authorizeByRawJsonPerformer
            RpcMethod.UploadDiary ->
                performers.uploadDiaryPerformer
            is RpcMethod.IsMasterTokenValid -> performers.isMasterTokenValidPerformer
            is RpcMethod.GetUidsForPushSubscription -> performers.getUidsForPushSubscriptionPerformer
            is RpcMethod.SetUidsForPushSubscription -> performers.setUidsForPushSubscriptionPerformer
        }.let {
            // Because of type erasure, this cast only checks that the value is a MethodPerformer;
            // its type argument is not verified at runtime. A wrong pairing therefore surfaces
            // later, inside the performer's own cast of the method.
            @Suppress("UNCHECKED_CAST")
            (it as? MethodPerformer<RpcMethod<*>>)
                ?: throw IllegalStateException("Internal error: performer type mismatch")
        }.let {
            // The chosen performer and the same method go to PerformMethodCallable, whose invoke
            // yields the Result returned here.
            PerformMethodCallable(it, method)
        }.invoke()
    }

}
