/*
 * Receives log calls from Log2, which checks isEnabled first and uses the throwable overload only
 * when one is given; NoOpLogDelegate discards everything and reports disabled.
 */
package app.logging

interface LogDelegate {
  fun log(logLevel: LogLevel2, tag: String, message: String)
  fun log(logLevel: LogLevel2, tag: String, message: String, th: Throwable)
  val isEnabled: Boolean

  object NoOpLogDelegate : LogDelegate {
    override fun log(logLevel: LogLevel2, tag: String, message: String) {
    }
    override fun log(logLevel: LogLevel2, tag: String, message: String, th: Throwable) {
    }
    override val isEnabled get() = false
  }
}
