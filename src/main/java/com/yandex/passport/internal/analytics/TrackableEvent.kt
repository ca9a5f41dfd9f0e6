package com.yandex.passport.internal.analytics

/**
 * An event of an auth or registration flow that can be reported under its constant name.
 */
interface TrackableEvent
