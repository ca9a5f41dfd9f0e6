/*
 * A content provider that starts successfully but rejects every query, insert, type lookup, update
 * and delete with UnsupportedOperationException.
 */
package com.yandex.passport.internal.core.sync

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Пустой провайдер: все операции над данными не поддерживаются.
 */
class SyncProvider : ContentProvider() {
    /**
     * Returning true reports a successful start, so the provider loads even though it serves no
     * data.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        throw UnsupportedOperationException();
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException();
    }

    /**
     * getType also throws, so callers get an exception instead of a null MIME type.
     */
    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException();
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException();
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException();
    }
}
