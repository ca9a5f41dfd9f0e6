package com.yandex.passport.internal.helper

import android.content.Context
import com.yandex.passport.internal.sso.SsoExperimentGate
import com.yandex.passport.internal.sso.SsoSessionHelper
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * The first start of the SDK in this application: takes the accounts of other applications over
 * SSO ([ssoSessionHelper]) unless [ssoDisabler] turns SSO off.
 */
class BootstrapHelper(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val ssoSessionHelper: SsoSessionHelper,
    private val ssoDisabler: SsoExperimentGate,
)
