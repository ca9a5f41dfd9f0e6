/*
 * Describes a request for an authorization URL: the account uid, the URL to return to, a top-level
 * domain and extra analytics parameters. Builder collects the uid, return URL and tld through
 * chained setters, and build turns them into the properties object. For parceling, the map is
 * flattened as an entry count followed by key/value string pairs. createFromParcel rebuilds it in
 * the same order.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import app.common.util.properties.requireValue
import com.yandex.passport.api.AuthorizationUrlOptions
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.Uid

class AuthorizationUrlProperties(
    val uid: Uid,
    val returnUrl: String,
    val tld: String,
    val analyticsParams: Map<String, String>
) : AuthorizationUrlOptions, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        uid.writeToParcel(out, flags)
        out.writeString(returnUrl)
        out.writeString(tld)
        // Example: {a=1, b=2} is written as 2, "a", "1", "b", "2", and an empty map writes just 0.
        out.writeInt(analyticsParams.size)
        for ((key, value) in analyticsParams.entries) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    /**
     * Setters return the same Builder so calls can chain. analyticsParams is only read by build,
     * so the built object receives this builder's map instance as it stands.
     */
    class Builder : AuthorizationUrlOptions {
        private lateinit var uid: PassportUid
        private lateinit var returnUrl: String
        private lateinit var tld: String
        private val analyticsParams = mutableMapOf<String, String>()

        fun setUid(uid: PassportUid): Builder {
            // The incoming PassportUid is converted here, and build converts the stored value once
            // more with Uid.from.
            this.uid = Uid.from(uid)
            return this
        }

        fun setReturnUrl(returnUrl: String): Builder {
            this.returnUrl = returnUrl
            return this
        }

        fun setTld(tld: String): Builder {
            this.tld = tld
            return this
        }

        /**
         * uid, returnUrl and tld are lateinit, so all three setters must run before build. The
         * fields are handed to requireValue as property references instead of being read directly.
         */
        fun build(): AuthorizationUrlProperties {
            return AuthorizationUrlProperties(
                uid = Uid.from(requireValue(::uid)),
                returnUrl = requireValue(::returnUrl),
                tld = requireValue(::tld),
                analyticsParams = analyticsParams
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationUrlProperties) return false
        if (uid != other.uid) return false
        if (returnUrl != other.returnUrl) return false
        if (tld != other.tld) return false
        if (analyticsParams != other.analyticsParams) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + returnUrl.hashCode()
        result = 31 * result + tld.hashCode()
        result = 31 * result + analyticsParams.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("AuthorizationUrlProperties(")
        append("uid=")
        append(uid)
        append(", returnUrl=")
        append(returnUrl)
        append(", tld=")
        append(tld)
        append(", analyticsParams=")
        append(analyticsParams)
        append(')')
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationUrlProperties> = object : Parcelable.Creator<AuthorizationUrlProperties> {
            override fun createFromParcel(parcel: Parcel): AuthorizationUrlProperties {
                return AuthorizationUrlProperties(
                    uid = Uid.CREATOR.createFromParcel(parcel),
                    returnUrl = requireNotNull(parcel.readString()),
                    tld = requireNotNull(parcel.readString()),
                    analyticsParams = run {
                        // Entry count is written first, followed by key/value pairs
                        val count = parcel.readInt()
                        // A LinkedHashMap sized to count keeps entries in the order they were
                        // read, so the writer's iteration order survives the round trip.
                        // requireNotNull rejects any null key or value.
                        LinkedHashMap<String, String>(count).apply {
                            repeat(count) {
                                put(requireNotNull(parcel.readString()), requireNotNull(parcel.readString()))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<AuthorizationUrlProperties?> = arrayOfNulls(size)
        }
    }
}
