package app.time

/**
 * A [Duration] of the given parts, under the name some callers use; parts need not be normalized.
 */
fun TimeSpan(
    hours: Long = 0,
    minutes: Long = 0,
    seconds: Long = 0,
    millis: Long = 0,
): Duration = duration(hours, minutes, seconds, millis)
