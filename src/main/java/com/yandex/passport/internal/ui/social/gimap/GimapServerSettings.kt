/*
 * Holds server settings in which any field may still be unknown, kept as null. withHint fills the
 * missing host, port and ssl from a server hint, and isComplete tells when all five fields are
 * set. toJson needs host, port, ssl and login set, so settings are completed before it runs. The
 * class is Parcelable, and writeToParcel and CREATOR handle the fields in the same order.
 */
package com.yandex.passport.internal.ui.social.gimap

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class GimapServerSettings(
    @JvmField
    val host: String?,
    @JvmField
    val port: String?,
    @JvmField
    val ssl: Boolean?,
    @JvmField
    val login: String?,
    @JvmField
    val password: String?
) : Parcelable {

    /**
     * Only null fields are filled, and login and password stay as they are. For example, a null
     * port with hint port 993 becomes "993", while a port that is already set is kept.
     */
    fun withHint(hint: GimapLoginException.ServerConfig): GimapServerSettings =
        copy(
            host = host ?: hint.host,
            port = port ?: hint.port.toString(),
            ssl = ssl ?: hint.useSsl
        )

    val isComplete: Boolean
        get() = (host != null) &&
                (port != null) &&
                (ssl != null) &&
                (login != null) &&
                (password != null)

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // Each !! throws if its field is null, so call this only once isComplete holds; password
        // is not written.
        return JSONObject()
            .put("host", host!!)
            .put("port", port!!)
            .put("ssl", ssl!!)
            .put("login", login!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order must match createFromParcel: host, port, ssl, login, password.
        dest.writeString(host)
        dest.writeString(port)
        // Presence flag first, then the value when present
        dest.writeInt(if (ssl != null) 1 else 0)
        if (ssl != null) dest.writeInt(if (ssl) 1 else 0)
        dest.writeString(login)
        dest.writeString(password)
    }

    companion object {

        /**
         * [copy] in the form the screens call it by: each set bit of [mask] (1 = host, 2 = port,
         * 4 = ssl, 8 = login, 16 = password) keeps the value [settings] holds, and the argument in
         * its place is ignored.
         */
        @JvmStatic
        fun `copy$default`(
            settings: GimapServerSettings,
            host: String?,
            port: String?,
            ssl: Boolean?,
            login: String?,
            password: String?,
            mask: Int,
        ): GimapServerSettings = settings.copy(
            host = if (mask and 1 != 0) settings.host else host,
            port = if (mask and 2 != 0) settings.port else port,
            ssl = if (mask and 4 != 0) settings.ssl else ssl,
            login = if (mask and 8 != 0) settings.login else login,
            password = if (mask and 16 != 0) settings.password else password,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<GimapServerSettings?> =
            object : Parcelable.Creator<GimapServerSettings?> {
                override fun createFromParcel(`in`: Parcel): GimapServerSettings? {
                    return GimapServerSettings(
                        host = `in`.readString(),
                        port = `in`.readString(),
                        ssl = if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        login = `in`.readString(),
                        password = `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<GimapServerSettings?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
