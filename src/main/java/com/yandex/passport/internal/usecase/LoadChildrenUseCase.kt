/*
 * Reads the non-deleted child entries stored for one parent and returns them as
 * SelectedChild.ChildAccount values, working on the io dispatcher. Rows are queried only when
 * ChildrenInfoFeature is enabled and the filter asks for CHILDISH accounts; otherwise the result
 * is an empty list. Each cursor row becomes a ChildRecord first. The records are then mapped to
 * ChildAccount and passed through AppHelpers.toResultValue, with the outcome wrapped in
 * Result.success.
 */
package com.yandex.passport.internal.usecase

import app.database.getBooleanColumn
import app.database.getStringColumn
import app.usecase.ResultUseCase
import app.util.AppHelpers
import com.yandex.passport.api.AccountType
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.database.ChildRecord
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ChildrenInfoFeature
import com.yandex.passport.internal.ui.bouncer.model.SelectedChild

internal class LoadChildrenUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    val databaseHelper: DatabaseHelper,
    val childrenInfoFeature: ChildrenInfoFeature
) : ResultUseCase<LoadChildrenUseCase.Params, List<SelectedChild.ChildAccount>>(
    coroutineDispatchers.io
) {

    data class Params(
        val parentName: String,
        val filter: AccountFilter
    )

    override suspend fun doExecute(params: Params): Result<List<SelectedChild.ChildAccount>> {
        return Result.success(
            with(params) {
                // Both conditions must hold; a filter without CHILDISH skips the database even
                // with the feature on.
                if (childrenInfoFeature.isFeatureEnabled && filter.getAccountTypes().contains(
                        AccountType.CHILDISH
                    )
                ) {
                    // Children of this parent that are not marked as deleted
                    val records = ArrayList<ChildRecord>()
                    // Both arguments are bound as text, and is_deleted is matched against "0", so
                    // rows marked deleted are left out.
                    val cursor = databaseHelper.childrenDao.databaseProvider.invoke().rawQuery(
                        "SELECT * FROM children WHERE parent_name  = ? AND is_deleted = ?",
                        arrayOf(parentName, "0")
                    )
                    // use closes the cursor once reading ends, including when a conversion throws.
                    cursor.use {
                        // moveToFirst returns false when there are no rows, which leaves records
                        // empty and the result an empty list.
                        if (cursor.moveToFirst()) {
                            while (!cursor.isAfterLast) {
                                // A null uid becomes -1, and a non-numeric uid text makes toLong
                                // throw. A null text column passed through toString becomes the
                                // string "null", while avatar_url stays nullable.
                                records.add(
                                    ChildRecord(
                                        getStringColumn(cursor, "uid")?.toLong() ?: -1L,
                                        getStringColumn(cursor, "parent_name").toString(),
                                        getBooleanColumn(cursor, "is_child"),
                                        getBooleanColumn(cursor, "has_plus"),
                                        getStringColumn(cursor, "display_login").toString(),
                                        getStringColumn(cursor, "display_name").toString(),
                                        getStringColumn(cursor, "public_name").toString(),
                                        getStringColumn(cursor, "avatar_url"),
                                        getBooleanColumn(cursor, "is_deleted")
                                    )
                                )
                                // Without moveToNext the loop would never reach isAfterLast.
                                cursor.moveToNext()
                            }
                        }
                    }
                    AppHelpers.toResultValue(
                        records
                            .map { r ->
                                with(r) {
                                    // Uid is built from the stored number, so a missing uid yields
                                    // Uid.from(-1). A null avatar gives a null avatarUrl rather
                                    // than a CommonUrl.
                                    SelectedChild.ChildAccount(
                                        uid = Uid.from(uid),
                                        parentName = parentName,
                                        isChild = isChild,
                                        hasPlus = hasPlus,
                                        displayLogin = displayLogin,
                                        primaryDisplayName = displayName,
                                        publicName = publicName,
                                        avatarUrl = avatarUrl?.let { CommonUrl(it) }
                                    )
                                }
                            }
                    )
                } else {
                    // When the feature is off or the filter lacks CHILDISH, the result is an empty
                    // list, still wrapped in success.
                    emptyList()
                }
            }
        )
    }
}
