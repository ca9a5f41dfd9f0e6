package com.yandex.passport.internal.social

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * The [SmartLockDelegate] of a device without Google APIs: there is no Smart Lock, so nothing is
 * read or saved.
 */
internal class StubSocialReporter : SmartLockDelegate {

    override fun startAuth(activity: FragmentActivity, request: SocialAuthHandler.SocialAuthRequest) = Unit

    override fun startAuthForResult(activity: FragmentActivity, requestCode: Int, request: SocialAuthHandler.SocialAuthRequest) = Unit

    override fun handleActivityResult(request: SocialAuthHandler.SocialAuthRequest, requestCode: Int, resultCode: Int, data: Intent?) = Unit

    override fun authenticateWithAccount(
        activity: FragmentActivity,
        request: SocialAuthHandler.SocialAuthRequest,
        userInfo: SocialAuthHandler.SocialUserInfo
    ) = Unit

    override fun onSocialError(message: String?) = Unit

    override fun finishAuth(activity: FragmentActivity, request: SocialAuthHandler.SocialAuthRequest) = Unit
}
