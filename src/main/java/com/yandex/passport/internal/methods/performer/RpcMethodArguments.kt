/*
 * Gives each RpcMethod subclass short getters for the arguments it carries, so performers read
 * them by these names. Some getters return the argument wrapper itself, such as UidValue or
 * EnvironmentCall, while others unwrap its value to a plain Uid, Uri or properties object, so the
 * same name can have different types on different methods. The two list getters pick the first
 * argument of one wrapper type from a method's argument list and throw NoSuchElementException when
 * none is there. Nothing is cached: every getter reads the method's field anew on each call.
 */
package com.yandex.passport.internal.methods.performer

import android.net.Uri
import android.os.Bundle
import com.yandex.passport.internal.credentials.Credentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.EnvironmentCall
import com.yandex.passport.internal.methods.MasterTokenValue
import com.yandex.passport.internal.methods.OauthTokenValue
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.StashValueValue
import com.yandex.passport.internal.methods.UidListValue
import com.yandex.passport.internal.methods.UidPairValue
import com.yandex.passport.internal.methods.UidValue
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.properties.AuthorizationUrlProperties
import com.yandex.passport.internal.properties.AutoLoginProperties
import com.yandex.passport.internal.properties.TurboAppAuthProperties
import com.yandex.passport.internal.stash.Cell
import com.yandex.passport.internal.methods.DisabledFlagCall
import com.yandex.passport.internal.methods.EntryValue
import java.util.function.Supplier

/*
 * The names the legacy performers read the arguments of their RpcMethod under.
 */

/** The uid argument among a method's [RpcMethod.arguments]. */
internal val List<BaseMethod<*>>.uid: Uid
    get() = filterIsInstance<UidValue>().first().value

/** The uid pair argument among a method's [RpcMethod.arguments]. */
internal val List<BaseMethod<*>>.pair: Pair<Uid, Uid>
    get() = filterIsInstance<UidPairValue>().first().value

/**
 * Both AddAccount getters hand back the wrappers, not their values, so a caller still unwraps the
 * environment and master token itself.
 */
internal val RpcMethod.AddAccount.environment: EnvironmentCall get() = environmentArgument
internal val RpcMethod.AddAccount.masterTokenValue: MasterTokenValue get() = masterTokenArgument

/**
 * These five methods expose uid as the UidValue wrapper, while the getters below that unwrap it
 * give a plain Uid under the same name.
 */
internal val RpcMethod.CorruptMasterToken.uid: UidValue get() = uidArgument
internal val RpcMethod.DowngradeAccount.uid: UidValue get() = uidArgument
internal val RpcMethod.IsAutoLoginDisabled.uid: UidValue get() = uidArgument
internal val RpcMethod.SetAutoLoginDisabled.uid: UidValue get() = uidArgument
internal val RpcMethod.SetAutoLoginDisabled.disabled: DisabledFlagCall get() = autoLoginDisabledArgument
internal val RpcMethod.DropAllTokensByUid.uid: UidValue get() = uidArgument
/**
 * UpdatePersonProfilePerformer reads this unwrapped uid and passes it straight to the profile
 * helper.
 */
internal val RpcMethod.UpdatePersonProfile.uid: Uid get() = uidArgument.value

/**
 * params is the method itself, so params.clientToken and clientToken read the same field.
 */
internal val RpcMethod.DropToken.params: RpcMethod.DropToken get() = this
internal val RpcMethod.DropToken.clientToken: ClientToken get() = clientTokenArgument.value

internal val RpcMethod.GetAuthorizationUrl.params: RpcMethod.GetAuthorizationUrl get() = this
internal val RpcMethod.GetAuthorizationUrl.properties: AuthorizationUrlProperties get() = propertiesArgument.value

internal val RpcMethod.RemoveAccount.params: RpcMethod.RemoveAccount get() = this
internal val RpcMethod.RemoveAccount.uid: Uid get() = uidArgument.value

internal val RpcMethod.GetAccountManagementUrl.uid: Uid get() = uidArgument.value

internal val RpcMethod.GetAnonymizedUserInfo.properties: TurboAppAuthProperties
    get() = turboAppAuthPropertiesArgument.value

internal val RpcMethod.AcceptAuthInTrack.uid: Uid get() = uidArgument.value
internal val RpcMethod.AcceptAuthInTrack.uri: Uri get() = urlArgument.value

internal val RpcMethod.GetToken.uid: Uid get() = uidArgument.value
internal val RpcMethod.GetToken.credentials: Credentials? get() = clientCredentialsArgument.value
internal val RpcMethod.GetToken.paymentAuthArguments: PaymentAuthArguments? get() = paymentAuthArgument.value

/** The parent uid is the account whose linkage state is asked; the child uid is the other one. */
internal val RpcMethod.GetLinkageState.request: UidValue get() = UidValue(parentUidArgument.value)
internal val RpcMethod.GetLinkageState.otherRequest: UidValue get() = UidValue(childUidArgument.value)

/**
 * PerformSync keeps the wrapper under the name request, as GetLinkageState's getters do.
 */
internal val RpcMethod.PerformSync.request: UidValue get() = uidArgument

internal val RpcMethod.GetPersonProfile.uid: Uid get() = uidArgument.value
internal val RpcMethod.GetPersonProfile.useCache: Boolean get() = needDisplayNameVariantsArgument.value

internal val RpcMethod.OnPushMessageReceived.pushId: String get() = fromArgument.value
internal val RpcMethod.OnPushMessageReceived.bundle: Bundle get() = pushDataArgument.value

internal val RpcMethod.StashValue.uid: UidValue get() = uidArgument
/**
 * The Supplier defers the lookup: getCell runs on each get(), not when this getter is read, and
 * its result is not kept.
 */
internal val RpcMethod.StashValue.cell: Supplier<Cell> get() = Supplier { cellArgument.getCell() }
internal val RpcMethod.StashValue.value: StashValueValue get() = valueArgument

/**
 * The batch form carries a list wrapper of uids where StashValue carries one uid; cell and value
 * read the same way as there.
 */
internal val RpcMethod.StashValueBatch.uids: UidListValue get() = uidArgument
internal val RpcMethod.StashValueBatch.cell: Supplier<Cell> get() = Supplier { cellArgument.getCell() }
internal val RpcMethod.StashValueBatch.value: StashValueValue get() = valueArgument

/**
 * The EntryValue wrapper comes back, not the AutoLoginProperties inside it.
 */
internal val RpcMethod.TryAutoLogin.properties: EntryValue<AutoLoginProperties> get() = propertiesArgument

internal val RpcMethod.GetTurboAppUserInfo.environment: EnvironmentCall get() = environmentArgument
internal val RpcMethod.GetTurboAppUserInfo.oauthToken: OauthTokenValue get() = oAuthTokenArgument

/**
 * With no declared type, this getter, like trackId and json below, takes whatever type the
 * argument field has.
 */
internal val RpcMethod.OverrideExperiments.items get() = experimentArguments

internal val RpcMethod.AuthorizeByTrackId.trackId get() = trackIdArgument

internal val RpcMethod.GetAccountUpgradeStatus.params: RpcMethod.GetAccountUpgradeStatus get() = this
/**
 * mode unwraps the request type, while params returns the whole method.
 */
internal val RpcMethod.GetAccountUpgradeStatus.mode get() = requestTypeArgument.value

internal val RpcMethod.AuthorizeByRawJson.json get() = rawJsonArgument
/**
 * The same value SetCurrentAccountPerformer reads through uidArgument.value.
 */
internal val RpcMethod.SetCurrentAccount.uid: Uid get() = uidArgument.value
