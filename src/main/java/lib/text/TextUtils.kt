package lib.text

/**
 * Null for a null or empty string, else the string itself.
 */
fun String?.emptyToNull(): String? = if (isNullOrEmpty()) null else this
