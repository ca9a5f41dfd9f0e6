/*
 * Receives Assertions failure messages; NoOpLogSink drops them and reports disabled, which
 * Assertions reads as release mode.
 */
package app.logging

interface LogSink {
  fun log(message: String?, e: Throwable?)
  val isEnabled: Boolean

  object NoOpLogSink : LogSink {
    override fun log(message: String?, e: Throwable?) {
    }

    override val isEnabled: Boolean get() = false
  }
}
