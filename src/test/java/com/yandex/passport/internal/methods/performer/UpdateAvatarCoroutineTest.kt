/*
 * Drives the avatar-update performer end to end. An account is saved into the process-wide account
 * store, and an 8x8 PNG is written to the app's cache directory. An UpdateAvatar method carrying
 * the uid and the file URI is then run through updateAvatarCoroutine. The success case first
 * registers the same uid and master token with passport.backend, then checks that the backend's
 * avatar URL and the locally retrieved account's avatarUrl agree. The failure case skips that
 * registration and expects InvalidGrantException. The token saved locally must match the one given
 * to the backend.
 */
package com.yandex.passport.internal.methods.performer

import com.eldador.PassportScreenTest
import com.eldador.offMainLooper
import android.net.Uri
import android.os.Bundle
import com.eldador.RidaApplication
import com.yandex.passport.api.exception.InvalidGrantException
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.methods.UidKey
import com.yandex.passport.internal.methods.UriValueMethod
import com.yandex.passport.internal.stash.Stash
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Updating an account's avatar from a picture: the picture goes to the passport backend (the local
 * stand-in) and the account on the device then shows the backend's new avatar.
 */
class UpdateAvatarCoroutineTest : PassportScreenTest() {

    private val app get() = RuntimeEnvironment.getApplication() as RidaApplication

    /**
     * Saves an account whose master token is "token-" followed by the uid, so uid 7201 gets
     * "token-7201", the exact string the first test registers with the backend. The stored
     * avatar_url "old" is what a successful update has to replace.
     */
    private fun saveAccount(uidValue: Long, name: String): Uid {
        val uid = Uid.create(Environment.PRODUCTION, uidValue)
        DependencyContainer.getPassportProcessGlobalComponent().getAccountsSaver().saveAccount(
            AuthAccount(
                name, uid, MasterToken("token-$uidValue"),
                UserInfo.deserialize("""{"uid":$uidValue,"display_name":"$name","primary_alias_type":1,"avatar_url":"old"}""", null, 0L),
                Stash(emptyMap()),
            ),
            "test",
        )
        return uid
    }

    private fun updateAvatar(uid: Uid): Result<Unit> {
        val picture = File(app.cacheDir, "avatar.png")
        // Writes a real RGB image encoded as PNG, so the upload carries decodable picture data.
        // Every call overwrites the same file name.
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture)
        val method = RpcMethod.UpdateAvatar(Bundle().apply {
            UidKey.encode(this, uid)
            UriValueMethod.encode(this, Uri.fromFile(picture))
        })
        // Takes the performer from the running container rather than building one, so the update
        // goes through the same account saver and retriever the test reads from.
        val performer = DependencyContainer.getPassportProcessGlobalComponent().getMethodPerformDispatcher().updateAvatarPerformer
        // The account manager answers the stored account's update on the main looper, so the
        // update runs off it while the looper runs.
        return offMainLooper("the update") { runBlocking { updateAvatarCoroutine(performer, method) } }
    }

    @Test
    fun pictureIsUploadedAndTheAccountShowsTheNewAvatar() {
        passport.backend.addAccount("token-7201", 7201, "anna")
        val uid = saveAccount(7201, "anna")

        updateAvatar(uid).getOrThrow()

        // The expected address is the backend base URL plus /avatar/7201/1, after this single
        // upload for uid 7201.
        assertEquals(passport.backend.url() + "/avatar/7201/1", passport.backend.avatarUrl("token-7201"))
        val account = DependencyContainer.getPassportProcessGlobalComponent().getAccountsRetriever().retrieve().findByUserId(uid)
        // Reads the account back from the device store, which must now show the backend's URL
        // instead of "old".
        assertEquals(passport.backend.avatarUrl("token-7201"), account?.avatarUrl)
    }

    @Test
    fun aTokenTheBackendRefusesFailsAsInvalidGrant() {
        // Saves the account only on the device: the backend was given no account for "token-7202",
        // and its refusal must surface as InvalidGrantException.
        val uid = saveAccount(7202, "boris")

        val result = updateAvatar(uid)

        // Passes the exception's text as the assertion message, so an unexpected failure shows
        // what was actually thrown.
        assertTrue(result.exceptionOrNull().toString(), result.exceptionOrNull() is InvalidGrantException)
    }
}
