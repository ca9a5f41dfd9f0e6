/*
 * Wraps a TrackId as an EntryValue so it is written under TrackIdKey.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.TrackId

internal class TrackIdValue : EntryValue<TrackId> {
    constructor(trackId: TrackId) : super(TrackIdKey, trackId)
}
