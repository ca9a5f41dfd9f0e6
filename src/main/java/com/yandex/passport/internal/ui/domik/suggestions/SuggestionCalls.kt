package com.yandex.passport.internal.ui.domik.suggestions

import android.graphics.Bitmap
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.legacy.async.Task
import java.io.IOException

/** Signs in the suggested account [selectedUid], which the backend takes by its number. */
internal fun SelectedUidAuthInteraction.authenticateSelectedUid(regTrack: RegTrack, selectedUid: Uid) =
    authenticateSelectedUid(regTrack, selectedUid.value.toString())

/** Loads a suggested account's avatar; an account without one fails the task. */
internal fun ImageRequester.loadImage(url: String?): Task<Bitmap> =
    if (url != null) loadBitmap(url) else Task.fromCallable { throw IOException("no avatar url") }
