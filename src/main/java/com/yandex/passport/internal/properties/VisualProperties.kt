/*
 * Holds the login screens' display options as an immutable data class with a default for every
 * field, plus read-only derived views of those fields. All fifteen fields are parcelled together
 * as one object array.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Label

/**
 * What the login screens show and offer.
 */
data class VisualProperties(
    val isNoReturnToHost: Boolean = false,
    val isSkipButtonShown: Boolean = false,
    val identifierHintVariant: IdentifierHintVariant = IdentifierHintVariant.LOGIN_OR_PHONE,
    val isSocialAuthorizationEnabled: Boolean = true,
    val authMessage: String? = null,
    val usernameMessage: String? = null,
    val registrationMessage: String? = null,
    val deleteAccountMessage: String? = null,
    val isPreferPhonishAuth: Boolean = false,
    val isChoosingAnotherAccountOnReloginButtonHidden: Boolean = false,
    val customLogoText: String? = null,
    val autoLoginProperties: AutoLoginProperties? = null,
    val isNativeScreenRequired: Boolean = false,
    val isCustomUiRequired: Boolean = false,
    val branding: Label = Label.Default,
) : Parcelable {

    /**
     * isSocialAuthEnabled reads the property on each access, whereas enabled below is copied once
     * at construction; both equal isSocialAuthorizationEnabled, because that value cannot change.
     */
    val isSocialAuthEnabled: Boolean
        get() = isSocialAuthorizationEnabled

    /**
     * Read as `options.enabled`: whether social accounts are offered.
     */
    @JvmField
    val enabled: Boolean = isSocialAuthorizationEnabled

    /**
     * The account list's header settings: its [branding], the rest at [AccountListProperties.Default].
     */
    val headerProperties: AccountListProperties
        get() = AccountListProperties.Default().let {
            // Only branding comes from these properties; showMode, showCloseButton and
            // markPlusUsers are taken from a fresh AccountListProperties.Default() on every read.
            AccountListProperties(it.showMode, branding, it.showCloseButton, it.markPlusUsers)
        }

    /**
     * Returns the same value as deleteAccountMessage, which is null when no message was given.
     */
    val deleteMessageOverride: String?
        get() = deleteAccountMessage

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The array order is the parcel format: createFromParcel reads by index, so adding,
        // removing or moving an entry means changing both sides. The hint variant is written as
        // its ordinal and restored through values(), so reordering that enum's constants changes
        // what already-written parcels decode to.
        parcel.writeValue(
            arrayOf(
                isNoReturnToHost, isSkipButtonShown, identifierHintVariant.ordinal, isSocialAuthorizationEnabled,
                authMessage, usernameMessage, registrationMessage, deleteAccountMessage, isPreferPhonishAuth,
                isChoosingAnotherAccountOnReloginButtonHidden, customLogoText, autoLoginProperties,
                isNativeScreenRequired, isCustomUiRequired, branding,
            )
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisualProperties> = object : Parcelable.Creator<VisualProperties> {
            override fun createFromParcel(parcel: Parcel): VisualProperties {
                // The class loader passed to readValue is used to resolve the types of the
                // parcelable entries in the array. The cast expects exactly the array that
                // writeToParcel wrote.
                val v = parcel.readValue(VisualProperties::class.java.classLoader) as Array<*>
                // Each index is cast to the type written at the same position. A null at index 11
                // becomes a null autoLoginProperties, while the Boolean indices must hold non-null
                // values.
                return VisualProperties(
                    v[0] as Boolean, v[1] as Boolean, IdentifierHintVariant.values()[v[2] as Int], v[3] as Boolean,
                    v[4] as String?, v[5] as String?, v[6] as String?, v[7] as String?, v[8] as Boolean,
                    v[9] as Boolean, v[10] as String?, v[11] as AutoLoginProperties?,
                    v[12] as Boolean, v[13] as Boolean, v[14] as Label,
                )
            }

            override fun newArray(size: Int): Array<VisualProperties?> = arrayOfNulls(size)
        }
    }
}
