package com.yandex.passport.internal.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.usecase.ResultUseCase
import com.yandex.passport.api.exception.UidNotFoundException
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest
import java.io.IOException

/**
 * Uploads the picture behind [UpdateAvatarParams.uri] as the avatar of the account of
 * [UpdateAvatarParams.uid], then synchronizes the account so that it holds the new avatar.
 */
internal class UpdateAvatarUseCase(
    private val context: Context,
    coroutineDispatchers: CoroutineDispatchers,
    private val updateAvatarRequest: UpdateAvatarRequest,
    private val accountsRetriever: AccountsRetriever,
    private val accountSynchronizer: AccountSynchronizer,
) : ResultUseCase<UpdateAvatarUseCase.UpdateAvatarParams, Unit>(coroutineDispatchers.io) {

    override suspend fun doExecute(params: UpdateAvatarParams): Result<Unit> = runCatching {
        val account = accountsRetriever.retrieve().findByUserId(params.uid)
            ?: throw UidNotFoundException(params.uid)
        val masterToken = account.credentials.value ?: throw InvalidTokenException("master token is missing")
        val bitmap = params.bitmap ?: context.contentResolver.openInputStream(params.uri).use { stream ->
            stream?.let { BitmapFactory.decodeStream(it) }
        } ?: throw IOException("Can't read image from ${params.uri}")
        val body = CompressBitmapLambda(bitmap, bitmap).invoke()
        updateAvatarRequest.execute(
            UpdateAvatarRequest.Params(params.uid.environment, masterToken, body)
        ).getOrThrow()
        accountSynchronizer.synchronize(account.account, true)
        Unit
    }

    /**
     * Uploads the picture at [UpdateAvatarArgs.url], or [UpdateAvatarArgs.bitmap] when the caller
     * already holds it.
     */
    suspend fun execute(args: UpdateAvatarArgs): Result<Unit> =
        execute(UpdateAvatarParams(Uri.parse(args.url.urlString), args.uid, args.bitmap))

    /**
     * [bitmap] is a picture already at hand; when null the one behind [uri] is read.
     */
    data class UpdateAvatarParams(
        val uri: Uri,
        val uid: Uid,
        val bitmap: Bitmap? = null,
    )

    /**
     * The arguments in the form the coroutine performer passes them: the account, the picture's
     * url, and a picture already at hand (null reads the one behind [url]).
     */
    data class UpdateAvatarArgs(
        val uid: Uid,
        val url: CommonUrl,
        val bitmap: Bitmap?,
    )
}
