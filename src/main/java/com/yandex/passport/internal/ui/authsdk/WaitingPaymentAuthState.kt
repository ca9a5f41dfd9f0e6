/*
 * Holds the auth SDK state for a pending payment authorization: the account, its permissions
 * result and the payment arguments. The state can be parcelled and restored, with equality,
 * hashing and text built from all three fields.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.network.response.PaymentAuthArguments
import com.yandex.passport.internal.network.response.PermissionsResult

internal class WaitingPaymentAuthState(
    override val masterAccount: PassportAccount,
    val permissionsResult: PermissionsResult,
    val arguments: PaymentAuthArguments,
) : AuthSdkState(), Parcelable {
    /**
     * This state yields no next state; it always returns null.
     */
    override fun execute(presenter: AuthSdkPresenter): AuthSdkState? = null

    /**
     * The account is written as a parcelable, while the other two fields write their own contents
     * directly. createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(masterAccount, flags)
        permissionsResult.writeToParcel(parcel, flags)
        arguments.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is WaitingPaymentAuthState -> false
        masterAccount != other.masterAccount -> false
        permissionsResult != other.permissionsResult -> false
        arguments != other.arguments -> false
        else -> true
    }

    /**
     * Uses the usual 31-multiplier combination: field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int = (masterAccount.hashCode() * 31 +
        permissionsResult.hashCode()) * 31 + arguments.hashCode()

    override fun toString(): String = buildString {
        append("WaitingPaymentAuthState(")
        append("masterAccount=").append(masterAccount)
        append(", permissionsResult=").append(permissionsResult)
        append(", arguments=").append(arguments)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitingPaymentAuthState> =
            object : Parcelable.Creator<WaitingPaymentAuthState> {
                // Reads the three fields back in write order; the !! throws if the account comes
                // back null.
                override fun createFromParcel(parcel: Parcel): WaitingPaymentAuthState =
                    WaitingPaymentAuthState(
                        parcel.readParcelable<PassportAccount>(WaitingPaymentAuthState::class.java.classLoader)!!,
                        PermissionsResult.CREATOR.createFromParcel(parcel),
                        PaymentAuthArguments.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<WaitingPaymentAuthState?> = arrayOfNulls(size)
            }
    }
}
