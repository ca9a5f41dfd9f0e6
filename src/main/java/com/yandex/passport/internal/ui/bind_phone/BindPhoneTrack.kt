package com.yandex.passport.internal.ui.bind_phone

import android.os.Parcelable
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.properties.BindPhoneProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikArguments
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindPhoneTrack(
    override val properties: LoginProperties,
    override val trackId: String?,
    override val phoneNumber: String?,
    @JvmField
    val domikResult: DomikArguments,
    val isSmsRequested: Boolean
) : BaseTrack(properties, trackId, null, null, phoneNumber), Parcelable {

    override val environment: Environment
        get() = propertiesHolder.uid.environment

    /**
     * This requires the login properties to carry bind-phone properties. Otherwise the !! throws,
     * and so does environment, which reads the uid from here.
     */
    val propertiesHolder: BindPhoneProperties
        get() = properties.bindPhoneProperties!!

    fun withPhoneNumber(newPhoneNumber: String?): BindPhoneTrack {
        return copy(phoneNumber = newPhoneNumber)
    }

    /**
     * The AuthTrack keeps this track's id, phone number and SMS flag.
     */
    override fun toDomikResult(): AuthTrack {
        return AuthTrack.SessionProvider.create(properties, null)
            .withTrackId(trackId)
            .withPhoneNumber(phoneNumber)
            .withSmsRequested(isSmsRequested)
    }

}
