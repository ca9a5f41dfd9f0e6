package com.yandex.passport.internal.ui.authsdk

import android.content.Context
import android.os.Bundle
import app.bradenix.network.createDependencies
import app.bradenix.network.intToEnvironment
import app.bradenix.network.toCommonProperties
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothParams2

/**
 * What an app asks the auth SDK for (the request of [AuthRequestData]) together with the account
 * [selectedUid] it goes on for, as the sloth auth SDK screen is launched with it once the user
 * signed in ([createLaunchInput]).
 */
internal class AuthSdkProperties(
    @JvmField val clientId: String,
    @JvmField val scopes: List<String>,
    @JvmField val responseType: String,
    @JvmField val loginProperties: LoginProperties,
    @JvmField val forceConfirm: Boolean,
    @JvmField val selectedUid: Uid?,
    @JvmField val callerAppId: String?,
    @JvmField val callerFingerprint: String?,
    @JvmField val turboAppIdentifier: String?,
) {

    /** The input of the sloth auth SDK screen for the account [uid]. */
    fun createLaunchInput(uid: Uid): SlothParams = SlothParams(
        SlothParams2.AuthSdkParams(
            clientId,
            responseType,
            createDependencies(DependencyContainer.getPassportProcessGlobalComponent().properties, loginProperties),
            forceConfirm,
            uid,
            callerAppId,
        ),
        intToEnvironment(loginProperties.filter.primaryEnvironment),
        null,
        loginProperties.test.toCommonProperties(),
    )

    companion object {
        /** The request [AuthSdkActivity] was started with, from its extras [bundle]. */
        fun fromBundle(bundle: Bundle, @Suppress("UNUSED_PARAMETER") context: Context): AuthSdkProperties {
            val data = requireNotNull(bundle.getParcelable<AuthRequestData>(AuthSdkActivity.KEY_PROPERTIES))
            return AuthSdkProperties(
                data.clientId, data.scopes, data.responseType, data.properties, data.forceConfirm,
                data.properties.uid, data.callerAppId, data.callerFingerprint, data.turboAppIdentifier,
            )
        }
    }
}
