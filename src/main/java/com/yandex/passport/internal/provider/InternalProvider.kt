package com.yandex.passport.internal.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Marks the process it is created in as the account SDK's own: a provider is created before the
 * application's onCreate, which then runs only the SDK's start there (PassportBaseApplication).
 * It serves no data.
 */
class InternalProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        isInPassportProcess = true
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    companion object {
        /** Set once this provider was created in the running process. */
        @JvmStatic
        @Volatile
        var isInPassportProcess: Boolean = false
    }
}
