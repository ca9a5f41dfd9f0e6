package com.yandex.passport.internal.helper

import android.content.Context
import android.net.Uri
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import java.io.IOException

/**
 * Signs a stored account in within a track opened elsewhere (on another device or in a web page),
 * through the backend of the account's environment.
 */
class AuthorizationInTrackHelper(
    private val context: Context,
    private val clientChooser: ApiEnvironmentRegistry,
    private val accountsRetriever: AccountsRetriever,
) {

    /**
     * Signs the account of [uid] in within the track that [url] names in its track_id parameter.
     * True once the backend accepted it; false when [url] names no track, so nothing was sent.
     */
    @Throws(IOException::class, UidNotFoundException::class)
    fun acceptAuthInTrack(uid: Uid, url: Uri): Boolean {
        val account = accountsRetriever.retrieve().findByUserId(uid) ?: throw UidNotFoundException(uid)
        val trackId = url.getQueryParameter(TRACK_ID) ?: return false
        clientChooser.getBackend(uid.environment).acceptAuthInTrack(account.masterToken, trackId)
        return true
    }

    /** [acceptAuthInTrack] under the name the AcceptAuthInTrack performer calls it by. */
    @Throws(IOException::class, UidNotFoundException::class)
    fun checkAvatar(uid: Uid, url: Uri): Boolean = acceptAuthInTrack(uid, url)

    private companion object {
        const val TRACK_ID = "track_id"
    }
}
