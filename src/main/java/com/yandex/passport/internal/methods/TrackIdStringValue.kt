/*
 * Wraps a track id string together with TrackIdStringKey, its codec.
 */
package com.yandex.passport.internal.methods

internal class TrackIdStringValue(value: String) : EntryValue<String>(TrackIdStringKey, value)
