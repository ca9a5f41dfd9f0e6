/*
 * Base view model for social sign-in screens, holding the account, progress, activity-launch and
 * finish signals that the screen observes. Its constructor calls onInitialize only when no saved
 * bundle is passed, so subclasses start their flow on a fresh start and not on a restore.
 * Subclasses then react to returned activity results through onActivityResult.
 */
package com.yandex.passport.internal.ui.social.authenticators

import android.content.Intent
import android.os.Bundle
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.base.LaunchIntentProvider
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.MainThreadLiveData
import com.yandex.passport.internal.ui.util.SingleLiveEvent

abstract class BaseSocialViewModel(
    @JvmField
    val loginProperties: LoginProperties,
    @JvmField
    val configuration: SocialConfiguration,
    @JvmField
    val socialReporter: SocialAnalyticsReporter,
    bundle: Bundle?,
    val isRelogin: Boolean,
) : BaseDomikViewModel() {

    @JvmField
    val accountResult = MainThreadLiveData<PassportAccount>()

    @JvmField
    val progressVisible = MainThreadLiveData<Boolean>()

    @JvmField
    val startActivityRequest = SingleLiveEvent<LaunchIntentProvider>()

    @JvmField
    val finishRequested = SingleLiveEvent<Boolean>()

    /** Shows or hides the screen's progress through [progressVisible]. */
    inner class ProgressIndicator {
        fun setProgressVisible(visible: Boolean) {
            progressVisible.value = visible
        }
    }

    @JvmField
    val progressIndicator = ProgressIndicator()

    /**
     * onInitialize runs inside the base constructor, before any subclass property initializers
     * have run, so an override cannot rely on its own class's initialized fields.
     */
    init {
        ErrorMapper()
        if (bundle == null) {
            onInitialize()
        }
    }

    /**
     * Empty by default; subclasses begin their sign-in flow here.
     */
    open fun onInitialize() { }

    /**
     * Empty by default; subclasses filter by their own request code.
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) { }
}
