package app.logging

/**
 * Severity of a [Log2] message, handed on to its [LogDelegate].
 */
enum class LogLevel2 {
  VERBOSE,
  DEBUG,
  INFO,
  WARNING,
  ERROR,
  ASSERT,
}
