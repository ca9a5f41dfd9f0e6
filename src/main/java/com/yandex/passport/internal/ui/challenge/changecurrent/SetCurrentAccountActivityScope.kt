/*
 * Scope handed to createSetCurrentAccountActivityComponent; it carries the activity through
 * ComponentScope and reads a Uid from the launch extras on construction.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.ComponentScope

internal class SetCurrentAccountActivityScope(
        activity: SetCurrentAccountActivity,
        extras: Bundle
) : ComponentScope<SetCurrentAccountActivity>(activity) {

    init {
        Uid.fromBundle(extras)
    }
}
