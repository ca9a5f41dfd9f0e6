package app.time

/**
 * A [Duration] of the given parts; parts need not be normalized (minutes = 90 is an hour and a
 * half).
 */
fun duration(
    hours: Long = 0,
    minutes: Long = 0,
    seconds: Long = 0,
    millis: Long = 0,
): Duration = Duration(Duration.ofLongParts(hours, minutes, seconds, millis))
