/*
 * Serializable codec for a TrackId stored under track_id, used by TrackIdValue.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.TrackId

internal object TrackIdKey : SerializableKey<TrackId>("track_id", strict = true)
