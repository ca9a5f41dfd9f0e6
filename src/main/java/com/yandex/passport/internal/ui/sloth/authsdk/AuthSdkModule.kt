package com.yandex.passport.internal.ui.sloth.authsdk

import com.yandex.passport.sloth.data.SlothParams

/**
 * What an Auth SDK sloth screen's component is built from: the activity and its [SlothParams].
 */
internal open class AuthSdkModule(
    @JvmField val activity: AuthSdkSlothActivity,
    @JvmField val slothParams: SlothParams
)
