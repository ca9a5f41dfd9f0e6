package com.yandex.passport.internal.social

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

interface SocialAuthHandler {

    interface SocialAuthRequest

    /** User name, password and profile photo passed to [authenticateWithAccount]. */
    class SocialUserInfo(
        val username: String,
        val password: String?,
        profilePictureUri: Uri?
    ) {
        /** Profile photo as a URI string, or `null` when no photo is available. */
        val profilePictureUri: String? = profilePictureUri?.toString()
    }

    fun startAuth(activity: FragmentActivity, request: SocialAuthRequest)

    /** Asks for the saved credentials: [startAuth], under the name the sign-in screen calls it by. */
    fun requestCredentials(activity: FragmentActivity, request: SocialAuthRequest) = startAuth(activity, request)

    /**
     * Pairs with handleActivityResult, which receives the same request together with the request
     * code and result.
     */
    fun startAuthForResult(
        activity: FragmentActivity,
        requestCode: Int,
        request: SocialAuthRequest
    )

    fun handleActivityResult(
        request: SocialAuthRequest,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    fun authenticateWithAccount(activity: FragmentActivity, request: SocialAuthRequest, userInfo: SocialUserInfo)

    /**
     * The message may be null.
     */
    fun onSocialError(message: String?)

    fun finishAuth(activity: FragmentActivity, request: SocialAuthRequest)
}
