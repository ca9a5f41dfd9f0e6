/*
 * Converts six optional account fields to and from a JSON string. The same string is what goes
 * into a Parcel, so parcelling runs serialize() and unparcelling runs from(). A key that is left
 * out comes back as null. For example, data holding only uid 42 serializes to {"uid":42}, and that
 * reads back as uid 42 with every other field null.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * Extra fields kept with a legacy account, stored as one JSON body.
 */
data class LegacyExtraData(
    val uid: Long?,
    val displayName: String?,
    val urlString: String?,
    val isChild: Boolean?,
    val isFlagged: Boolean?,
    val isHidden: Boolean?,
) : Parcelable {

    /**
     * The JSON body; absent fields are left out.
     */
    fun serialize(): String {
        val json = JSONObject()
        uid?.let { json.put(KEY_UID, it) }
        displayName?.let { json.put(KEY_DISPLAY_NAME, it) }
        // urlString is stored under the avatar_url key, so anyone reading the body sees that name
        // rather than the property name.
        urlString?.let { json.put(KEY_AVATAR_URL, it) }
        isChild?.let { json.put(KEY_IS_CHILD, it) }
        isFlagged?.let { json.put(KEY_IS_FLAGGED, it) }
        isHidden?.let { json.put(KEY_IS_HIDDEN, it) }
        return json.toString()
    }

    fun toBody(): String = serialize()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole Parcel layout is this one string, and CREATOR reads it back with from().
        parcel.writeString(serialize())
    }

    companion object {
        private const val KEY_UID = "uid"
        private const val KEY_DISPLAY_NAME = "display_name"
        private const val KEY_AVATAR_URL = "avatar_url"
        private const val KEY_IS_CHILD = "is_child"
        private const val KEY_IS_FLAGGED = "is_flagged"
        private const val KEY_IS_HIDDEN = "is_hidden"

        /**
         * Null or malformed bodies give empty extra data.
         */
        @JvmStatic
        fun from(body: String?): LegacyExtraData {
            val json = try {
                if (body == null) JSONObject() else JSONObject(body)
            } catch (e: JSONException) {
                JSONObject()
            }
            // has() is checked before each opt read because optLong, optString and optBoolean
            // return 0, an empty string or false for a missing key, values that would look like
            // real data.
            return LegacyExtraData(
                uid = if (json.has(KEY_UID)) json.optLong(KEY_UID) else null,
                displayName = if (json.has(KEY_DISPLAY_NAME)) json.optString(KEY_DISPLAY_NAME) else null,
                urlString = if (json.has(KEY_AVATAR_URL)) json.optString(KEY_AVATAR_URL) else null,
                isChild = if (json.has(KEY_IS_CHILD)) json.optBoolean(KEY_IS_CHILD) else null,
                isFlagged = if (json.has(KEY_IS_FLAGGED)) json.optBoolean(KEY_IS_FLAGGED) else null,
                isHidden = if (json.has(KEY_IS_HIDDEN)) json.optBoolean(KEY_IS_HIDDEN) else null,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LegacyExtraData> = object : Parcelable.Creator<LegacyExtraData> {
            override fun createFromParcel(parcel: Parcel): LegacyExtraData = from(parcel.readString())

            override fun newArray(size: Int): Array<LegacyExtraData?> = arrayOfNulls(size)
        }
    }
}
