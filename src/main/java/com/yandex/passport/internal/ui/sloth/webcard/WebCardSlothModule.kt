package com.yandex.passport.internal.ui.sloth.webcard

import android.os.Bundle
import com.yandex.passport.sloth.data.SlothParams

/** Get required arguments from arguments passed to Activity. */
internal class WebCardSlothModule(
    val activity: WebCardSlothActivity,
    extras: Bundle
) {
    /**
     * Construction throws IllegalStateException when the extras lack SlothParams.
     */
    val params: SlothParams =
        extras.getParcelable("SlothParams") ?: error("can't get required parcelable SlothParams")
}
