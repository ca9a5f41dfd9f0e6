/*
 * Returns a short fingerprint of the app, derived from its package name and first signing
 * certificate, as a string result. Failures become an "Error: ..." string instead of a command
 * error, so the command always succeeds.
 */
package com.yandex.passport.internal.sloth.performers

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import app.util.either.Either
import com.yandex.passport.sloth.command.CommandError
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.ParamCommand
import com.yandex.passport.sloth.command.StringResult
import com.yandex.passport.sloth.data.SlothParams
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SignatureHashCommandPerformer(
    private val context: Context
) : ParamCommand<Unit> {
    override suspend fun performCommand(
        commandData: SlothParams,
        params: Unit
    ): Either<CommandResult, CommandError> {
        val resultHash: String = try {
            val packageName: String = context.packageName
            val packageManager = context.packageManager
            // Uses the GET_SIGNATURES flag; a missing package or an empty signatures array ends in
            // the catch below.
            val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val signature: String = packageInfo.signatures[0].toCharsString()

            buildSignatureHash(packageName, signature)
        } catch (e: Throwable) {
            "Error: " + e.message
        }

        return Either.Left(StringResult(resultHash))
    }

    @SuppressLint("NewApi")
    @Throws(NoSuchAlgorithmException::class)
    fun buildSignatureHash(packageName: String, signature: String): String {
        // The hashed input is the package name, one space, then the signature's char string,
        // encoded as UTF-8.
        val toSign = "$packageName $signature"
        val sha256 = MessageDigest.getInstance("SHA-256")
        sha256.update(toSign.toByteArray(StandardCharsets.UTF_8))
        val fingerprint = sha256.digest()
        // Nine of the 32 digest bytes are kept; 9 bytes encode to 12 Base64 characters without
        // padding, and substring keeps the first 11.
        val fingerprint64 = fingerprint.copyOfRange(0, 9)
        return Base64.encodeToString(
                fingerprint64,
                Base64.NO_PADDING + Base64.NO_WRAP
            ).substring(0, 11)
    }
}
