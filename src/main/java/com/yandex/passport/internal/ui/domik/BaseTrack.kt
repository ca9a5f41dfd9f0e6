package com.yandex.passport.internal.ui.domik

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.properties.LoginProperties

/**
 * What a sign-in or registration flow carries from screen to screen: the client's login
 * properties, the backend track and what the user has entered so far. Subclasses parcel the
 * values they override.
 */
abstract class BaseTrack(
    open val properties: LoginProperties,
    open val trackId: String? = null,
    open val login: String? = null,
    open val password: String? = null,
    open val phoneNumber: String? = null,
    open val firstName: String? = null,
    open val lastName: String? = null,
    open val phone: String? = null,
) : Parcelable {

    abstract val environment: Environment

    /** [properties] under the name the social screens read them by. */
    val loginProperties: LoginProperties get() = properties

    fun requireTrackId(): String = checkNotNull(trackId) { "no track id" }

    fun requireEnvironment(): Environment = environment

    fun requireLogin(): String = checkNotNull(login) { "no login" }

    fun requirePassword(): String = checkNotNull(password) { "no password" }

    fun requirePhoneNumber(): String = checkNotNull(phoneNumber) { "no phone number" }

    /** The track the sign-in screens go on with when this flow hands back to them: itself here. */
    open fun toDomikResult(): BaseTrack = this

    /** This track in a bundle under the key the sign-in screens read their track from. */
    fun toBundle(): Bundle = Bundle().apply { putParcelable("track", this@BaseTrack) }

    /** The sign-in track this flow goes on as; a flow that is one already is itself. */
    open fun createTrack(): BaseTrack = this
}
