package com.yandex.passport.internal.core.announcing

/**
 * Tells the own application of each account change: the [AnnounceSender] that the announcer is
 * given.
 */
typealias SelfAnnouncer = AnnounceSender
