package com.yandex.passport.internal.sso

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper

/**
 * Serves this application's accounts to the other applications of its SSO group, under the
 * authority "<package>.sso" that their [SsoAccountsSyncHelper.syncAccount] calls: the method
 * [SsoAccountsSyncHelper.METHOD_GET_ACCOUNTS] answers the accounts of the component's
 * [SsoAccountsWriter]. A caller that [SsoApplicationsResolver] does not count in the group (another
 * signature, or no SDK) gets an empty answer.
 */
open class SsoContentProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != SsoAccountsSyncHelper.METHOD_GET_ACCOUNTS) return null
        val context = requireNotNull(context)
        val resolver = SsoApplicationsResolver(context)
        val caller = context.packageManager.getPackagesForUid(Binder.getCallingUid())
            ?.firstOrNull { resolver.isAllowed(it) } ?: return Bundle()
        return DependencyContainer.getPassportProcessGlobalComponent().getSsoContentProviderHelper().getAccounts(caller)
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
}
