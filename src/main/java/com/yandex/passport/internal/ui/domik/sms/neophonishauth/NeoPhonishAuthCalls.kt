package com.yandex.passport.internal.ui.domik.sms.neophonishauth

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.interaction.SelectedUidAuthInteraction
import com.yandex.passport.internal.ui.domik.RegTrack

/** Signs in the account [uid] of [regTrack]; the backend takes the uid by its number. */
internal fun SelectedUidAuthInteraction.authorize(regTrack: RegTrack, uid: Uid) =
    authenticateSelectedUid(regTrack, uid.value.toString())
