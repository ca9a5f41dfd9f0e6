package app.core.common.base.time

import app.time.Duration

/**
 * Milliseconds in the given parts, as [Duration.ofLongParts] counts them; parts need not be
 * normalized.
 */
fun timeOf(
    hours: Long = 0,
    minutes: Long = 0,
    seconds: Long = 0,
    millis: Long = 0,
): Long = Duration.ofLongParts(hours, minutes, seconds, millis)
