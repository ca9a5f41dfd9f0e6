package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.entities.Uid

/*
 * The push-subscription uid store under the names its performers call it by.
 */

/** The uids stored for the given application ids. */
internal fun ExtraUidsDao.getExtraUids(appIds: Array<String>): List<Uid> = getUids(appIds)

/** The uids stored for one application, as a set. */
internal fun ExtraUidsDao.getSelectedUids(appId: String): Set<Uid> = getUids(arrayOf(appId)).toSet()

/** Replaces the uids stored for one application. */
internal fun ExtraUidsDao.putUids(appId: String, uids: List<Uid>) = replaceUids(appId, uids)
