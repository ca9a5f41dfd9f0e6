/*
 * Holds the profile helper, error mapper and a Uri callback for avatar upload. It adds no methods
 * to BaseInteraction's loading, error and cancellation state.
 */
package com.yandex.passport.internal.interaction

import android.net.Uri
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry
import com.yandex.passport.internal.ui.ErrorMapper

class AvatarUploadInteraction(
    val clientChooser: ApiEnvironmentRegistry,
    @JvmField val personProfileHelper: PersonProfileHelper,
    @JvmField val errors: ErrorMapper,
    @JvmField val callback: (url: Uri) -> Unit
) : BaseInteraction()
