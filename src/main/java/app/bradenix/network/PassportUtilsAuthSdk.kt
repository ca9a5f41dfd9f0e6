@file:JvmMultifileClass
@file:JvmName("PassportUtilsKt")

package app.bradenix.network

import com.yandex.passport.internal.network.response.PermissionsResult

/**
 * The permissions of [scopes], in order, as the auth SDK hands them back among the granted scopes.
 */
fun collectResponseItems(scopes: List<PermissionsResult.ScopeItem>): List<String> =
    scopes.flatMap { scope -> scope.permissions.map { it.text } }

