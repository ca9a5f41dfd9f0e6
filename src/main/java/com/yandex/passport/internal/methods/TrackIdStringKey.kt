/*
 * String codec for a track id under the "track-id" key.
 */
package com.yandex.passport.internal.methods

internal object TrackIdStringKey : StringKey("track-id")
