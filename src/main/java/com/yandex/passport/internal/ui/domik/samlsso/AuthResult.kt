/*
 * Models an auth outcome as either a Uri to continue with or a Failure subtype whose reason is
 * fixed text.
 */
package com.yandex.passport.internal.ui.domik.samlsso

import android.net.Uri

internal sealed class AuthResult {
    class PassportAuthUrl(@JvmField val uri: Uri) : AuthResult()
    sealed class Failure(@JvmField val reason: String) : AuthResult()
    /**
     * The reason embeds the rejected url, so "abc" gives "abc malformed".
     */
    class MalformedUrl(url: String) : Failure("$url malformed")
    object BrowserAuthFailed : Failure("browser auth failed")
    object TrackIdMissing : Failure("track id missing")
    object PassportSideAuthFailed : Failure("passport side auth failed")
}
