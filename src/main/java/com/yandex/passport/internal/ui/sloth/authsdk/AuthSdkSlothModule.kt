package com.yandex.passport.internal.ui.sloth.authsdk

import android.os.Bundle
import com.yandex.passport.sloth.data.SlothParams

/**
 * [AuthSdkModule] read from the activity's extras (see AuthSdkSlothActivity.AuthSdkContract);
 * extras without SlothParams fail here.
 */
internal class AuthSdkSlothModule(
    activity: AuthSdkSlothActivity,
    extras: Bundle
) : AuthSdkModule(
    activity,
    extras.getParcelable(SlothParams.KEY) ?: error("can't get required parcelable SlothParams")
)
