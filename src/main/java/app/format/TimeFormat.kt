package app.format

/**
 * Pieces of duration formatting: the tokens a pattern is split into and the number printer.
 */
object TimeFormat {

  /**
   * One pattern letter repeated [count] times (value is the letter), or literal text (value is a
   * StringBuilder).
   */
  class FormatToken(val value: Any) {
    var count: Int = 1

    companion object {
      fun containsTokenWithValue(tokens: Array<FormatToken>, value: String): Boolean =
        tokens.any { it.value == value }
    }
  }

  /**
   * [number] in decimal, left-padded with zeros to [minDigits] when [pad] is set.
   */
  fun javaTimeFormatNumber(number: Long, pad: Boolean, minDigits: Int): String {
    val text = number.toString()
    return if (pad) text.padStart(minDigits, '0') else text
  }
}
