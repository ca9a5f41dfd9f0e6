/*
 * Base for parcelable auth flow states; execute runs against the presenter and returns the next
 * state or null, and masterAccount is null unless overridden.
 */
package com.yandex.passport.internal.ui.authsdk

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.account.PassportAccount

internal abstract class AuthSdkState : Parcelable {
    constructor()

    constructor(unused: Parcel)

    open val masterAccount: PassportAccount? get() = null
    abstract fun execute(presenter: AuthSdkPresenter): AuthSdkState?
    override fun describeContents(): Int = 0
}
