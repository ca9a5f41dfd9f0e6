package app.url.encoding

/**
 * Maps 0..9 to '0'..'9' and 10..15 to 'A'..'F'; for example 11 gives 'b', which is returned as
 * 'B'.
 */
fun toHexDigit(i: Int): Char {
    val base = if (i < 10) '0'.code else 'a'.code - 10
    val result = (i + base).toChar()
    // Letters are shifted to upper case
    return if (result.isLetter()) result - 32 else result
}

// Only ASCII letters, digits, space, underscore and period pass without encoding
fun needsEscape(c: Char) =
    !(c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == ' ' || c == '_' || c == '.')
