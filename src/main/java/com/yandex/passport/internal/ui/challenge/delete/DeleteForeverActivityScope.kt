/*
 * Scope handed to createDeleteForeverActivityComponent; it carries the activity through
 * ComponentScope and reads a Uid from the launch extras on construction.
 */
package com.yandex.passport.internal.ui.challenge.delete

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.ui.ComponentScope

internal class DeleteForeverActivityScope(
        deleteForeverActivity: DeleteForeverActivity,
        extras: Bundle
) : ComponentScope<DeleteForeverActivity>(deleteForeverActivity) {

    init {
        Uid.fromBundle(extras)
    }
}
