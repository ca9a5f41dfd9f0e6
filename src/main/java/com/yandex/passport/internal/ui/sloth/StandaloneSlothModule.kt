package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import com.yandex.passport.sloth.data.SlothParams

/**
 * What the standalone sloth screen's component is built from: the activity and the [SlothParams]
 * it was started with. Extras without SlothParams fail here, before any component exists.
 */
internal class StandaloneSlothModule(
    @JvmField val activity: StandaloneSlothActivity,
    extras: Bundle
) {
    @JvmField
    val slothParams: SlothParams =
        extras.getParcelable(SlothParams.KEY) ?: error("can't get required parcelable SlothParams")
}
