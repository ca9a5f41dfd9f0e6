/*
 * Holds the Domik sign-in arguments as a parcelable value and turns them into a Bundle through
 * ResultBundles. Parcelize generates the parcel code for every field except the account.
 * MasterAccountParceler writes the account inside its own nested bundle under a single key and
 * reads it back with the account class's class loader. The secondary constructor maps a bitmask
 * onto the defaults of the last two parameters.
 */
package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import commons.bundle.data.results.ResultBundles
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.util.EnumSet

@Parcelize
@TypeParceler<PassportAccount, MasterAccountParceler>()
internal class DomikArgumentsParcel(
    override val masterAccount: PassportAccount,
    override val identity: ClientToken?,
    override val loginAction: LoginScreen,
    override val response: PaymentAuthArguments?,
    override val rawValue: String? = null,
    override val skipFinishRegistrationActivities: EnumSet<RegistrationSkipStep> = EnumSet.noneOf(RegistrationSkipStep::class.java),
) : DomikArguments {

    /**
     * The constructor in the form the mail sign-in calls it by: a set bit 16 of [mask] gives
     * [rawValue] its default (null), a set bit 32 [skipFinishRegistrationActivities] its default
     * (none).
     */
    constructor(
        masterAccount: PassportAccount,
        identity: ClientToken?,
        loginAction: LoginScreen,
        response: PaymentAuthArguments?,
        rawValue: String?,
        skipFinishRegistrationActivities: EnumSet<RegistrationSkipStep>?,
        mask: Int,
    ) : this(
        masterAccount,
        identity,
        loginAction,
        response,
        if (mask and 16 != 0) null else rawValue,
        if (mask and 32 != 0 || skipFinishRegistrationActivities == null) {
            // Example: a mask of 48 sets both bits, so rawValue becomes null and the skip set
            // empty; a null set also falls back to empty whatever the mask.
            EnumSet.noneOf(RegistrationSkipStep::class.java)
        } else {
            skipFinishRegistrationActivities
        },
    )

    override fun toBundle(): Bundle = ResultBundles.toBundle(this)
}

/**
 * Writes the master account wrapped into its own bundle.
 */
internal object MasterAccountParceler : Parceler<PassportAccount> {

    private const val KEY_MASTER_ACCOUNT = "master-account"

    override fun create(parcel: Parcel): PassportAccount {
        // Reading uses PassportAccount's class loader so the nested bundle can unparcel the
        // concrete account class; a missing bundle throws NullPointerException.
        val bundle = parcel.readBundle(PassportAccount::class.java.classLoader)!!
        // An absent or null entry fails with IllegalStateException carrying this message.
        val parcelable = checkNotNull(bundle.getParcelable<Parcelable>(KEY_MASTER_ACCOUNT)) {
            "can't get required parcelable master-account"
        }
        // A stored value of another type fails here with ClassCastException.
        return parcelable as PassportAccount
    }

    override fun PassportAccount.write(parcel: Parcel, flags: Int) {
        parcel.writeBundle(bundleOf(KEY_MASTER_ACCOUNT to this))
    }
}
