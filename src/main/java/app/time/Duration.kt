/*
 * Represents a span of milliseconds and renders spans as text. format parses a pattern of unit
 * letters and of quoted or plain literals into tokens. It then splits the span into only the units
 * the pattern names, and renders each token in order through TimeFormat. formatClock picks an
 * hours or a minutes pattern, and instances compare, hash and print by their millis.
 */
package app.time

import app.format.TimeFormat
import java.util.concurrent.TimeUnit
import kotlin.math.max

class Duration(val millis: Long) : Comparable<Duration> {

  companion object {

    fun ofIntParts(
      hours: Int = 0,
      minutes: Int = 0,
      seconds: Int = 0,
      millis: Int = 0,
    ): Long {
      // Widens each part to Long and delegates, so it also returns a plain millisecond total
      // rather than a Duration.
      return ofLongParts(
        hours = hours.toLong(),
        minutes = minutes.toLong(),
        seconds = seconds.toLong(),
        millis = millis.toLong()
      )
    }

    fun ofLongParts(
      hours: Long = 0,
      minutes: Long = 0,
      seconds: Long = 0,
      millis: Long = 0,
    ): Long {
      // Converts each part with TimeUnit and sums from zero, e.g. hours=1, minutes=2 gives 3600000
      // + 120000 = 3720000.
      return 0L.plus(TimeUnit.HOURS.toMillis(hours))
        .plus(TimeUnit.MINUTES.toMillis(minutes))
        .plus(TimeUnit.SECONDS.toMillis(seconds))
        .plus(TimeUnit.MILLISECONDS.toMillis(millis))
    }

    /* formatting */

    fun format(millis: Long, format: String): String {
      val length = format.length
      val tokens: MutableList<TimeFormat.FormatToken> = mutableListOf()
      var quote = false
      // Holds the builder of the literal token being appended to, or null so that the next literal
      // character starts a new token.
      var value: Any? = null
      // repeated letters extend this token, even across literal text
      var previous: TimeFormat.FormatToken? = null
      for (i in 0 until length) {
        var ok = false
        var token: String? = null
        val char = format[i]
        // Inside quotes every character but a quote is literal text, so pattern letters there are
        // not units.
        if (quote && char != '\'') {
          (value as StringBuilder).append(char)
          continue
        }
        when (char) {

          '\'' -> {
            // A closing quote ends the literal, and an opening one adds a fresh literal token, so
            // quote characters themselves never reach the output.
            if (quote) {
              value = null
              quote = false
            } else {
              quote = true
              value = StringBuilder().also {
                tokens.add(TimeFormat.FormatToken(it))
              }
            }
          }

          'd' -> {
            ok = true
            token = "d"
          }
          'm' -> {
            ok = true
            token = "m"
          }
          'y' -> {
            ok = true
            token = "y"
          }

          'H' -> {
            ok = true
            token = "H"
          }
          's' -> {
            ok = true
            token = "s"
          }
          'S' -> {
            ok = true
            token = "S"
          }
          'M' -> {
            ok = true
            token = "M"
          }

          else -> {
            ok = false
            // Unquoted characters that are not unit letters join the open literal token, and start
            // one if none is open.
            if (value == null) {
              tokens.add(TimeFormat.FormatToken(StringBuilder().also {
                value = it
              }))
            }
            (value as StringBuilder).append(char)
          }
        }
        if (ok) {
          // Repeats raise the count later passed to TimeFormat, e.g. "HH:mm" yields H with count
          // 2, a ':' literal and m with count 2.
          if (previous != null && previous.value == token) {
            previous.count++
          } else {
            previous = TimeFormat.FormatToken(token!!)
            tokens.add(previous)
          }
          value = null
        }
      }
      if (quote) {
        throw IllegalArgumentException("Unmatched quote in format: $format")
      }
      val tokenArray = tokens.toTypedArray()
      // only units present in the format take their share of the duration
      var remaining = millis
      var days = 0L
      // With "HH:mm" there is no d token, so 90000000 ms keeps its full day in hours, giving 25.
      if (TimeFormat.FormatToken.containsTokenWithValue(tokenArray, "d")) {
        days = remaining / 86400000L
        remaining -= 86400000L * days
      }
      var hours = 0L
      if (TimeFormat.FormatToken.containsTokenWithValue(tokenArray, "H")) {
        hours = remaining / 3600000L
        remaining -= 3600000L * hours
      }
      var minutes = 0L
      if (TimeFormat.FormatToken.containsTokenWithValue(tokenArray, "m")) {
        minutes = remaining / 60000L
        remaining -= 60000L * minutes
      }
      var seconds = 0L
      // Without an s token, S gets all leftover milliseconds, e.g. "mm.S" on 65500 gives minutes 1
      // and S 5500.
      if (TimeFormat.FormatToken.containsTokenWithValue(tokenArray, "s")) {
        seconds = remaining / 1000L
        remaining -= 1000L * seconds
      }
      val messageBuilder = StringBuilder()
      // Only an s token sets this, and every other unit clears it, while literal tokens between s
      // and S leave it set, as in "ss.S".
      var incrementSpan = false
      tokenArray.forEach {
        val value = it.value
        val count = it.count
        if (value is StringBuilder) {
          messageBuilder.append(value.toString())
        } else if (value == "y" || value == "M") {
          // Years and months are never derived from the span and always render as 0.
          messageBuilder.append(TimeFormat.javaTimeFormatNumber(0L, true, count))
          incrementSpan = false
        } else if (value == "d") {
          messageBuilder.append(TimeFormat.javaTimeFormatNumber(days, true, count))
          incrementSpan = false
        } else if (value == "H") {
          messageBuilder.append(TimeFormat.javaTimeFormatNumber(hours, true, count))
          incrementSpan = false
        } else if (value == "m") {
          messageBuilder.append(TimeFormat.javaTimeFormatNumber(minutes, true, count))
          incrementSpan = false
        } else if (value == "s") {
          messageBuilder.append(TimeFormat.javaTimeFormatNumber(seconds, true, count))
          incrementSpan = true
        } else if (value == "S") {
          // milliseconds right after seconds are padded to at least 3 digits
          val padding = if (incrementSpan) {
            max(3, count)
          } else {
            count
          }
          messageBuilder.append(TimeFormat.javaTimeFormatNumber(remaining, true, padding))
          incrementSpan = false
        }
      }
      return messageBuilder.toString()
    }

    fun millisOf(millis: Long): Long {
      return TimeUnit.MILLISECONDS.toMillis(millis)
    }

    /**
     * Truncates toward zero, e.g. 1999 ms gives 1.
     */
    fun secondsOf(millis: Long): Long {
      return TimeUnit.MILLISECONDS.toSeconds(millis)
    }

    fun formatClock(millis: Long): String {
      val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
      // Uses the hour pattern from 60 whole minutes on: 3599999 ms gives 59 minutes and "mm:ss",
      // while 3600000 gives "HH:mm:ss".
      return if (minutes / 60 > 0L) {
        format(millis, "HH:mm:ss")
      } else {
        format(millis, "mm:ss")
      }
    }

    /* utilities */

    fun compare(duration: Long, other: Long): Int {
      return if (duration < other) {
        -1
      } else if (duration == other) {
        0
      } else {
        1
      }
    }

    fun sameMillis(duration: Long, other: Long): Boolean {
      return duration == other
    }
  }

  override fun compareTo(other: Duration): Int {
    return compare(millis, other.millis)
  }

  override fun equals(other: Any?): Boolean {
    return other is Duration && millis == other.millis
  }

  override fun hashCode(): Int {
    return millis.hashCode()
  }

  override fun toString(): String {
    return formatClock(millis)
  }
}
