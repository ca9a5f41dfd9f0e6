package com.yandex.passport.internal.database

import com.yandex.passport.internal.dao.ClientTokenDao
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.Uid

/**
 * The client tokens of [databaseHelper]'s tokens table, as the client token DAO.
 */
class DatabaseOpener(private val databaseHelper: DatabaseHelper) : ClientTokenDao {

    override fun get(uid: Uid, clientId: String): ClientToken? = databaseHelper.getClientToken(uid, clientId)

    override fun save(uid: Uid, clientToken: ClientToken) = databaseHelper.putClientToken(uid, clientToken)
}
