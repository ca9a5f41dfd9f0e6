/*
 * Maps a mailish auth response to a MasterToken by delegating parsing to
 * BackendParser.parseMasterTokenMailishExt, with no further handling.
 */
package com.yandex.passport.internal.network.client

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.BackendParser
import okhttp3.Response

object ParseMasterTokenByMailishAuthResponseExt : (Response) -> MasterToken {
    override fun invoke(response: Response): MasterToken {
        return BackendParser.parseMasterTokenMailishExt(response)
    }
}
