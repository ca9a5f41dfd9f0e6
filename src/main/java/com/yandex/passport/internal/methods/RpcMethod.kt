/*
 * Describes every remote call as a subclass of the sealed RpcMethod. Each subclass fixes three
 * things: the MethodName sent as the call's type, an ordered list of argument wrappers, and the
 * codec that decodes a successful reply. Most subclasses build their arguments by decoding one
 * incoming Bundle, where each key codec reads its own entry. A few take typed values directly, and
 * argument-less calls are singleton objects. On the reply side, parseResult first looks for a
 * serialized exception and only falls back to the result codec when there is none.
 */
package com.yandex.passport.internal.methods

import android.net.Uri
import android.os.Bundle
import com.yandex.passport.api.AccountExtras
import com.yandex.passport.internal.account.AccountParcelable
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.DeviceCode
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserCredentials
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.util.ClassLoaderUtil

/**
 * The type parameter T is the decoded result type, so each subclass binds T and must supply a
 * resultParser of the matching BundleCodec<T>. For example, GetAccountByUid binds
 * AccountParcelable and uses AccountCodec.
 */
internal sealed class RpcMethod<T>(
    val type: MethodName,
) {

    /**
     * This codec is only consulted by parseResult when the reply carries no exception. Several
     * subclasses reuse the same key codec here that other calls use to decode their arguments.
     */
    abstract val resultParser: BundleCodec<T>

    /**
     * Calls that declare no arguments, such as Echo and the object subclasses, keep this empty
     * default. In every override, the list order follows the order in which the subclass declares
     * its argument properties.
     */
    open val arguments: List<BaseMethod<*>> = emptyList()

    /**
     * Reads the call result from [bundle]: a serialized exception under "exception" turns into a failure,
     * otherwise the value is decoded by [resultParser].
     */
    fun parseResult(bundle: Bundle): Result<T> {
        // The class loader is set before anything is read, so that serialized and parcelable
        // classes from this library can be resolved when the Bundle is unparcelled. Reading first
        // could fail to resolve those classes.
        bundle.classLoader = ClassLoaderUtil.getClassLoader()
        // The safe cast means a non-Throwable value under "exception", or no value at all, leaves
        // exception null, and the reply is treated as a success.
        val exception = bundle.getSerializable("exception") as? Throwable
        // When an exception is present, decode is never called. Otherwise decode runs outside the
        // Result, so any exception it throws propagates to the caller instead of becoming a
        // failure.
        return exception?.let { Result.failure<T>(it) } ?: Result.success(resultParser.decode(bundle))
    }

    class Echo() : RpcMethod<Unit>(MethodName.Echo) {

        /**
         * This constructor accepts and ignores a Bundle, giving Echo the same bundle-taking shape
         * as the other calls even though it has no arguments.
         */
        constructor(bundle: Bundle) : this()

        override val resultParser = UnitCodec
    }

    class AcceptAuthInTrack(bundle: Bundle) : RpcMethod<Boolean>(MethodName.AcceptAuthInTrack) {
        /**
         * Both arguments are decoded from the same bundle, each codec reading its own key. The
         * list below sends uid first, then url.
         */
        val uidArgument = UidValue(UidKey.decode(bundle))
        val urlArgument = UrlCall(UrlValueMethod.decode(bundle))
        override val arguments = listOf(uidArgument, urlArgument)
        /**
         * AcceptedOrDeclinedMethod decodes the Boolean reply.
         */
        override val resultParser = AcceptedOrDeclinedMethod
    }

    class GetAccountsList(bundle: Bundle) : RpcMethod<List<AccountParcelable>>(MethodName.GetAccountsList) {
        /**
         * The filter is the only argument, and the reply is a whole list decoded by
         * AccountListCodec.
         */
        val filterArgument = FilterValue(FilterKey.decode(bundle))
        override val arguments = listOf(filterArgument)
        override val resultParser = AccountListCodec
    }

    /**
     * Unlike the bundle-based account lookups, this call takes an already-built Uid and wraps it
     * directly.
     */
    class GetAccountByUid(uid: Uid) : RpcMethod<AccountParcelable>(MethodName.GetAccountByUid) {
        val uidArgument = UidValue(uid)
        override val arguments = listOf(uidArgument)
        override val resultParser = AccountCodec
    }

    class GetAccountByName(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.GetAccountByName) {
        val accountNameArgument = AccountNameCall(AccountNameMethod.decode(bundle))
        override val arguments = listOf(accountNameArgument)
        override val resultParser = AccountCodec
    }

    class GetAccountByMachineReadableLogin(bundle: Bundle)
        : RpcMethod<AccountParcelable>(MethodName.GetAccountByMachineReadableLogin) {

        val machineReadableLoginArgument = MachineReadableLoginValue(MachineReadableLoginKey.decode(bundle))
        override val arguments = listOf(machineReadableLoginArgument)
        override val resultParser = AccountCodec
    }

    class GetUidByNormalizedLogin(bundle: Bundle) :
        RpcMethod<Uid>(MethodName.GetUidByNormalizedLogin) {
        val normalizedLoginArgument = NormalizedDisplayLoginValue(NormalizedDisplayLoginKey.decode(bundle))
        override val arguments = listOf(normalizedLoginArgument)
        /**
         * The Uid result is decoded by UidKey, the same codec the bundle-based calls use to read
         * uid arguments.
         */
        override val resultParser = UidKey
    }

    /**
     * No arguments. The nullable result type lets PassportAccountKey decode a reply that holds no
     * account.
     */
    object GetCurrentAccount : RpcMethod<AccountParcelable?>(MethodName.GetCurrentAccount) {
        override val resultParser = PassportAccountKey
    }

    class SetCurrentAccount(bundle: Bundle) : RpcMethod<Unit>(MethodName.SetCurrentAccount) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    /**
     * Both nullable inputs are wrapped as they are, so the argument list always has three entries,
     * even when credentials or payment arguments are null.
     */
    class GetToken(
        uid: Uid,
        clientCredentials: Credentials?,
        paymentAuthArguments: PaymentAuthArguments?,
    ) : RpcMethod<ClientToken>(MethodName.GetToken) {
        val uidArgument = UidValue(uid)
        val clientCredentialsArgument = ClientCredentialsValue(clientCredentials)
        val paymentAuthArgument = PaymentAuthValue(paymentAuthArguments)
        override val arguments = listOf(uidArgument, clientCredentialsArgument, paymentAuthArgument)
        override val resultParser = ClientTokenKey
    }

    class DropAllTokensByUid(bundle: Bundle) : RpcMethod<Unit>(MethodName.DropAllTokensByUid) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    /**
     * Takes the ClientToken directly, mirroring GetToken's result type.
     */
    class DropToken(clientToken: ClientToken) : RpcMethod<Unit>(MethodName.DropToken) {
        val clientTokenArgument = ClientTokenValue(clientToken)
        override val arguments = listOf(clientTokenArgument)
        override val resultParser = UnitCodec
    }

    class StashValue(bundle: Bundle) : RpcMethod<Unit>(MethodName.StashValue) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        val cellArgument = StashCellValue(StashCellKey.decode(bundle))
        val valueArgument = StashValueValue(StashValueKey.decode(bundle))
        override val arguments = listOf(uidArgument, cellArgument, valueArgument)
        override val resultParser = UnitCodec
    }

    class StashValueBatch(bundle: Bundle) : RpcMethod<Unit>(MethodName.StashValueBatch) {
        /**
         * Unlike StashValue, the uid argument here is a list decoded by UidListKey; the cell and
         * value arguments are decoded the same way.
         */
        val uidArgument = UidListValue(UidListKey.decode(bundle))
        val cellArgument = StashCellValue(StashCellKey.decode(bundle))
        val valueArgument = StashValueValue(StashValueKey.decode(bundle))
        override val arguments = listOf(uidArgument, cellArgument, valueArgument)
        override val resultParser = UnitCodec
    }

    class GetAuthorizationUrl(properties: AuthorizationUrlProperties) : RpcMethod<String>(MethodName.GetAuthorizationUrl) {
        val propertiesArgument = AuthorizationUrlPropertiesCall(properties)
        override val arguments = listOf(propertiesArgument)
        override val resultParser = UrlKeyMethod
    }

    class GetCodeByUid(bundle: Bundle) : RpcMethod<AuthCode>(MethodName.GetCodeByUid) {

        val uidArgument = UidValue(UidKey.decode(bundle))
        /**
         * Besides the uid, the credentials choice is decoded from the bundle by
         * ChosenCredentialsKey.
         */
        val credentialProviderArgument = ChosenCredentialsValue(ChosenCredentialsKey.decode(bundle))
        override val arguments = listOf(uidArgument, credentialProviderArgument)
        override val resultParser = AuthCodeKey
    }

    class GetChildCodeByUidParent(bundle: Bundle) : RpcMethod<AuthCode>(MethodName.GetChildCodeByUidParent) {

        /**
         * The list sends the child uid before the parent uid. GetLinkageState uses the opposite
         * order.
         */
        val childUidArgument = ChildUidValue(ChildUidKey.decode(bundle))
        val parentUidArgument = ParentUidValue(ParentUidKey.decode(bundle))
        override val arguments = listOf(childUidArgument, parentUidArgument)
        override val resultParser = AuthCodeKey
    }

    class GetCodeByCookie(bundle: Bundle) : RpcMethod<AuthCode>(MethodName.GetCodeByCookie) {
        val cookieArgument = CookieValue(CookieKey.decode(bundle))
        override val arguments = listOf(cookieArgument)
        override val resultParser = AuthCodeKey
    }

    class AuthorizeByCode(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.AuthorizeByCode) {
        val codeArgument = AuthCodeValue(AuthCodeKey.decode(bundle))
        override val arguments = listOf(codeArgument)
        override val resultParser = AccountCodec
    }

    class AuthorizeByCookie(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.AuthorizeByCookie) {
        val cookieArgument = CookieValue(CookieKey.decode(bundle))
        override val arguments = listOf(cookieArgument)
        override val resultParser = AccountCodec
    }

    /**
     * TryAutoLogin takes AutoLoginProperties directly, while the environment-based calls decode
     * them from a bundle through AutoLoginPropertiesKey.
     */
    class TryAutoLogin(properties: AutoLoginProperties) : RpcMethod<AccountParcelable>(MethodName.TryAutoLogin) {
        val propertiesArgument = AutoLoginPropertiesValue(properties)
        override val arguments = listOf(propertiesArgument)
        override val resultParser = AccountCodec
    }

    class AuthorizeByUserCredentials(credentials: UserCredentials)
        : RpcMethod<AccountParcelable>(MethodName.AuthorizeByUserCredentials) {
        val userCredentialsArgument = UserCredentialsValue(credentials)
        override val arguments = listOf(userCredentialsArgument)
        override val resultParser = AccountCodec
    }

    class Logout(bundle: Bundle) : RpcMethod<Unit>(MethodName.Logout) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class AddAccount(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.AddAccount) {
        /**
         * The environment argument is built from AutoLoginPropertiesKey.decode, the same pattern
         * as in GetDeviceCode, AuthorizeByDeviceCode, GetTurboAppUserInfo and AuthorizeByRawJson.
         */
        val environmentArgument = EnvironmentCall(AutoLoginPropertiesKey.decode(bundle))
        val masterTokenArgument = MasterTokenValue(MasterTokenKey.decode(bundle))
        override val arguments = listOf(environmentArgument, masterTokenArgument)
        override val resultParser = AccountCodec
    }

    class RemoveAccount(bundle: Bundle) : RpcMethod<Unit>(MethodName.RemoveAccount) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class IsAutoLoginDisabled(bundle: Bundle) : RpcMethod<Boolean>(MethodName.IsAutoLoginDisabled) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        /**
         * The Boolean reply is read from the explicit key given here, not from a shared codec
         * object.
         */
        override val resultParser = BooleanKey("is-auto-login-disabled")
    }

    class SetAutoLoginDisabled(bundle: Bundle) : RpcMethod<Unit>(MethodName.SetAutoLoginDisabled) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        /**
         * The flag comes from AutoLoginDisabledKey here, while SetAutoLoginFromSmartlockDisabled
         * wraps a raw Boolean in the same DisabledFlagCall.
         */
        val autoLoginDisabledArgument = DisabledFlagCall(AutoLoginDisabledKey.decode(bundle))
        override val arguments = listOf(uidArgument, autoLoginDisabledArgument)
        override val resultParser = UnitCodec
    }

    class GetLinkageCandidate(bundle: Bundle) : RpcMethod<AccountParcelable?>(MethodName.GetLinkageCandidate) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        /**
         * Shares PassportAccountKey with GetCurrentAccount, so a reply without an account decodes
         * to null.
         */
        override val resultParser = PassportAccountKey
    }

    class PerformLinkageForce(bundle: Bundle) : RpcMethod<Unit>(MethodName.PerformLinkageForce) {
        /**
         * Construction throws IllegalStateException from uidPair when either nested uid bundle is
         * absent.
         */
        val uidPairArgument = UidPairValue(uidPair(bundle))
        override val arguments = listOf(uidPairArgument)
        override val resultParser = UnitCodec
    }

    class CorruptMasterToken(bundle: Bundle) : RpcMethod<Unit>(MethodName.CorruptMasterToken) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class DowngradeAccount(bundle: Bundle) : RpcMethod<Unit>(MethodName.DowngradeAccount) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class RemoveLegacyExtraDataUid(bundle: Bundle) : RpcMethod<Unit>(MethodName.RemoveLegacyExtraDataUid) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class OnPushMessageReceived(bundle: Bundle) : RpcMethod<Unit>(MethodName.OnPushMessageReceived) {
        val fromArgument = FromValueValue(FromValueKey.decode(bundle))
        val pushDataArgument = PushDataCall(PushDataKeyMethod.decode(bundle))
        override val arguments = listOf(fromArgument, pushDataArgument)
        override val resultParser = UnitCodec
    }

    /**
     * Like the other object subclasses, this call has no arguments and one shared instance.
     */
    object OnInstanceIdTokenRefresh : RpcMethod<Unit>(MethodName.OnInstanceIdTokenRefresh) {
        override val resultParser = UnitCodec
    }

    object GetDebugJson : RpcMethod<String>(MethodName.GetDebugJSon) {
        override val resultParser = DebugJsonMethod
    }

    object IsAutoLoginFromSmartlockDisabled : RpcMethod<Boolean>(MethodName.IsAutoLoginFromSmartlockDisabled) {
        /**
         * Reuses AutoLoginDisabledKey, the codec SetAutoLoginDisabled reads its argument with, to
         * decode the Boolean reply.
         */
        override val resultParser = AutoLoginDisabledKey
    }

    class IsMasterTokenValid(bundle: Bundle) : RpcMethod<Boolean>(MethodName.IsMasterTokenValid) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = BooleanKey("master_token_valid")
    }

    class SetAutoLoginFromSmartlockDisabled(isDisabled: Boolean)
        : RpcMethod<Unit>(MethodName.SetAutoLoginFromSmartlockDisabled) {
        val autoLoginDisabledArgument = DisabledFlagCall(isDisabled)
        override val arguments = listOf(autoLoginDisabledArgument)
        override val resultParser = UnitCodec
    }

    class UpdatePersonProfile(bundle: Bundle) : RpcMethod<Unit>(MethodName.UpdatePersonProfile) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        /**
         * PersonProfileMethod decodes the profile argument here and is also the result codec of
         * GetPersonProfile.
         */
        val personProfileArgument = PersonProfileValue(PersonProfileMethod.decode(bundle))
        override val arguments = listOf(uidArgument, personProfileArgument)
        override val resultParser = UnitCodec
    }

    class GetPersonProfile(bundle: Bundle) : RpcMethod<PersonProfile>(MethodName.GetPersonProfile) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        val needDisplayNameVariantsArgument = NeedDisplayNameVariantsCall(NeedDisplayNameVariantsKeyMethod.decode(bundle))
        override val arguments = listOf(uidArgument, needDisplayNameVariantsArgument)
        override val resultParser = PersonProfileMethod
    }

    class UpdateAvatar(bundle: Bundle) : RpcMethod<Unit>(MethodName.UpdateAvatar) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        val uriArgument = UriCall(UriValueMethod.decode(bundle))
        override val arguments = listOf(uidArgument, uriArgument)
        override val resultParser = UnitCodec
    }

    /**
     * The nullable String result is decoded by UriKey.
     */
    class GetLinkageState(bundle: Bundle) : RpcMethod<String?>(MethodName.GetLinkageState) {
        val parentUidArgument = ParentUidValue(ParentUidKey.decode(bundle))
        val childUidArgument = ChildUidValue(ChildUidKey.decode(bundle))
        /**
         * Parent uid is sent first, then child uid, which is the reverse of
         * GetChildCodeByUidParent.
         */
        override val arguments = listOf(parentUidArgument, childUidArgument)
        override val resultParser = UriKey
    }

    /**
     * Three arguments are sent in this order: environment, device name, client-bound flag.
     */
    class GetDeviceCode(bundle: Bundle) : RpcMethod<DeviceCode>(MethodName.GetDeviceCode) {
        val environmentArgument = EnvironmentCall(AutoLoginPropertiesKey.decode(bundle))
        val deviceNameArgument = DeviceNameCall(DeviceNameKeyMethod.decode(bundle))
        val isClientBoundArgument = IsClientBoundCall(IsClientBoundKey.decode(bundle))
        override val arguments = listOf(environmentArgument, deviceNameArgument, isClientBoundArgument)
        override val resultParser = DeviceCodeMethod
    }

    class AcceptDeviceAuthorization(bundle: Bundle) : RpcMethod<Unit>(MethodName.AcceptDeviceAuthorization) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        val userCodeArgument = UserCodeCall(UserCodeKey.decode(bundle))
        /**
         * The uid, user code and client id each come from their own key in the same bundle.
         */
        val clientIdArgument = ClientIdValue(ClientIdKey.decode(bundle))
        override val arguments = listOf(uidArgument, userCodeArgument, clientIdArgument)
        override val resultParser = UnitCodec
    }

    class AuthorizeByDeviceCode(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.AuthorizeByDeviceCode) {
        val environmentArgument = EnvironmentCall(AutoLoginPropertiesKey.decode(bundle))
        val deviceCodeStringArgument = DeviceCodeCall(DeviceCodeKeyMethod.decode(bundle))
        override val arguments = listOf(environmentArgument, deviceCodeStringArgument)
        override val resultParser = AccountCodec
    }

    class PerformSync(bundle: Bundle) : RpcMethod<Unit>(MethodName.PerformSync) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class SendAuthToTrack(bundle: Bundle) : RpcMethod<Unit>(MethodName.SendAuthToTrack) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        val trackIdStringArgument = TrackIdStringValue(TrackIdStringKey.decode(bundle))
        /**
         * The track id string and the extra value are decoded separately and sent after the uid.
         */
        val extraArgument = ExtraValue(ExtraKey.decode(bundle))
        override val arguments = listOf(uidArgument, trackIdStringArgument, extraArgument)
        override val resultParser = UnitCodec
    }

    class AuthorizeByTrackId(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.AuthorizeByTrackId) {
        val trackIdArgument = TrackIdValue(TrackIdKey.decode(bundle))
        override val arguments = listOf(trackIdArgument)
        override val resultParser = AccountCodec
    }

    class GetAccountManagementUrl(bundle: Bundle) : RpcMethod<Uri>(MethodName.GetAccountManagementUrl) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        /**
         * UriValueMethod both decodes the Uri result here and decodes UpdateAvatar's uri argument.
         */
        override val resultParser = UriValueMethod
    }

    class OverrideExperiments(bundle: Bundle) : RpcMethod<Unit>(MethodName.OverrideExperiments) {
        /**
         * Every key in the bundle becomes one string argument, in keySet iteration order, and an
         * empty bundle gives an empty list. For example, a bundle holding "a" to "1" yields one
         * StringValueField("a", "1"). Android's getString returns null for a missing or non-String
         * value, which makes error throw IllegalStateException during construction.
         */
        val experimentArguments = bundle.keySet().map { key ->
            StringValueField(key, bundle.getString(key) ?: kotlin.error("can't get required string $key"))
        }
        override val arguments = experimentArguments
        override val resultParser = UnitCodec
    }

    class GetAnonymizedUserInfo(bundle: Bundle) : RpcMethod<JwtToken>(MethodName.GetAnonymizedUserInfo) {
        val turboAppAuthPropertiesArgument = TurboAppAuthPropertiesValue(TurboAppAuthPropertiesKey.decode(bundle))
        override val arguments = listOf(turboAppAuthPropertiesArgument)
        /**
         * GetTurboAppUserInfo reuses this AnonymizedUserInfoKey to decode its JwtToken result.
         */
        override val resultParser = AnonymizedUserInfoKey
    }


    class GetTurboAppUserInfo(bundle: Bundle) : RpcMethod<JwtToken>(MethodName.GetTurboAppUserInfo) {
        val environmentArgument = EnvironmentCall(AutoLoginPropertiesKey.decode(bundle))
        val oAuthTokenArgument = OauthTokenValue(OauthTokenKey.decode(bundle))
        override val arguments = listOf(environmentArgument, oAuthTokenArgument)
        override val resultParser = AnonymizedUserInfoKey
    }

    class GetAccountUpgradeStatus(bundle: Bundle) : RpcMethod<AccountExtras>(MethodName.GetAccountUpgradeStatus) {
        /**
         * This is a getter, not an initialized field, so it reads uidArgument at access time. That
         * is why declaring it above uidArgument does not read an uninitialized property.
         */
        val uid: Uid get() = uidArgument.uid
        val uidArgument = UidValue(UidKey.decode(bundle))
        /**
         * The request type argument is decoded by StatusFetchModeKey and wrapped in
         * UpgradeRequestCall.
         */
        val requestTypeArgument = UpgradeRequestCall(StatusFetchModeKey.decode(bundle))
        override val arguments = listOf(uidArgument, requestTypeArgument)
        override val resultParser = PassportUpgradeStatusMethod
    }

    class OnAccountUpgradeDeclined(bundle: Bundle) : RpcMethod<Unit>(MethodName.OnAccountUpgradeDeclined) {
        val uidArgument = UidValue(UidKey.decode(bundle))
        override val arguments = listOf(uidArgument)
        override val resultParser = UnitCodec
    }

    class AuthorizeByRawJson(bundle: Bundle) : RpcMethod<AccountParcelable>(MethodName.AuthorizeByRawJson) {
        val environmentArgument = EnvironmentCall(AutoLoginPropertiesKey.decode(bundle))
        /**
         * The raw JSON argument is decoded by OAuthTokenMethod and wrapped in RawJsonCall.
         */
        val rawJsonArgument = RawJsonCall(OAuthTokenMethod.decode(bundle))
        override val arguments = listOf(environmentArgument, rawJsonArgument)
        override val resultParser = AccountCodec
    }

    object UploadDiary : RpcMethod<Int>(MethodName.UploadDiary) {
        /**
         * The Int reply is read from the explicit key given to IntKey.
         */
        override val resultParser = IntKey("UPLOAD_DIARY_RESULT_KEY")
    }

    object GetUidsForPushSubscription : RpcMethod<List<Uid>>(MethodName.GetUidsForPushSubscription) {
        /**
         * Decodes the reply with UidListKey, the codec SetUidsForPushSubscription uses for its
         * argument.
         */
        override val resultParser = UidListKey
    }

    class SetUidsForPushSubscription(bundle: Bundle) : RpcMethod<Boolean>(MethodName.SetUidsForPushSubscription) {
        val uidsArgument = UidListValue(UidListKey.decode(bundle))
        override val arguments = listOf(uidsArgument)
        /**
         * The Boolean reply is read from the explicit key given to BooleanKey.
         */
        override val resultParser = BooleanKey("uids_for_push_subscription_stored")
    }

    companion object {

        /**
         * Used only by PerformLinkageForce. Each uid is stored as its own nested Bundle, and the
         * pair keeps "first-uid" as first and "second-uid" as second.
         */
        private fun uidPair(bundle: Bundle): Pair<Uid, Uid> {
            val uid1 = bundle.getBundle("first-uid")
            val uid2 = bundle.getBundle("second-uid")

            // getBundle returns null for a missing or non-Bundle entry, so either case makes check
            // throw IllegalStateException before any Uid is built.
            check(uid1 != null && uid2 != null) { "both uids are must be in the args" }

            return Uid.requireFromBundle(uid1) to Uid.requireFromBundle(uid2)
        }
    }
}
