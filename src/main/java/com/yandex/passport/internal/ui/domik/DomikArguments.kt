package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import java.util.EnumSet

/**
 * Parcelable, so any implementation must survive being written to and restored from a Parcel.
 */
interface DomikArguments : Parcelable {

    val masterAccount: PassportAccount
    val identity: ClientToken?
    val loginAction: LoginScreen
    val response: PaymentAuthArguments?
    val rawValue: String?
    val skipFinishRegistrationActivities: EnumSet<RegistrationSkipStep>

    /** [masterAccount] under the name the phone binding screens read it by. */
    val account: PassportAccount get() = masterAccount

    /**
     * Packs these arguments into a Bundle for passing between screens.
     */
    fun toBundle(): Bundle

    companion object {
        /** Arguments for [masterAccount] signed in on [loginScreen]; [loginAction] is the client token, if any. */
        fun createWithDefaults(masterAccount: PassportAccount, loginAction: ClientToken?, loginScreen: LoginScreen): DomikArguments =
            create(masterAccount, loginAction, loginScreen)

        /** Arguments for [masterAccount] signed in on [loginAction], without payment arguments. */
        fun create(masterAccount: PassportAccount, identity: ClientToken?, loginAction: LoginScreen): DomikArguments =
            DomikArgumentsFactory.create(masterAccount, identity, loginAction)

        /** As above; [uid] is the signed-in account's own, which [masterAccount] already holds. */
        fun create(masterAccount: PassportAccount, identity: ClientToken?, loginAction: LoginScreen, uid: Uid): DomikArguments =
            DomikArgumentsFactory.create(masterAccount, identity, loginAction)
    }

    /**
     * Always builds a DomikArgumentsParcel, with rawValue left null.
     */
    object DomikArgumentsFactory {

        fun create(
            masterAccount: PassportAccount,
            identity: ClientToken?,
            loginAction: LoginScreen,
            response: PaymentAuthArguments? = null,
            skipFinishRegistrationActivities: EnumSet<RegistrationSkipStep> = EnumSet.noneOf(RegistrationSkipStep::class.java)
        ): DomikArguments {
            // The default EnumSet is created on each call, so separate calls never share a mutable
            // set.
            return DomikArgumentsParcel(
                masterAccount = masterAccount,
                identity = identity,
                loginAction = loginAction,
                response = response,
                skipFinishRegistrationActivities = skipFinishRegistrationActivities,
            )
        }
    }
}
