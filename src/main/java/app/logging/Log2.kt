package app.logging

/**
 * Logging facade that forwards to [delegate] while it is enabled.
 */
object Log2 {

  var delegate: LogDelegate = LogDelegate.NoOpLogDelegate

  /**
   * Simple class name and line of the first stack frame outside this class that
   * does not start with "java.lang.Thread", or "Passport" when none is found.
   */
  fun callerTag(): String {
    // The stack walk runs only while enabled; otherwise the fixed tag is returned.
    if (isEnabled()) {
      val elements = Thread.currentThread().stackTrace
      // Index 0 is skipped, and so are Log2 frames and names starting with java.lang.Thread.
      for (i in 1 until elements.size) {
        val element = elements[i]
        val isLambda = (element.className != Log2::class.java.name && element.className.indexOf("java.lang.Thread", 0, false) != 0)
        if (isLambda) {
          return element.className.substringAfterLast('.') + "[" + element.lineNumber + "]"
        }
      }
    }
    return "Passport"
  }

  fun isEnabled() = delegate.isEnabled

  /**
   * [log] in the form the Java tasks call it: the logger, then its arguments; [defaults] is unused.
   */
  @JvmStatic
  fun logWithDefaults(log: Log2, logLevel: LogLevel2, tag: String?, message: String, throwable: Throwable?, defaults: Int) {
    log.log(logLevel, tag, message, throwable)
  }

  fun log(logLevel: LogLevel2, tag: String? = null, message: String, throwable: Throwable? = null) {
    // Returning here avoids the stack walk in callerTag when disabled.
    if (!isEnabled()) return
    if (throwable == null) {
      delegate.log(logLevel, tag ?: callerTag(), message)
    } else {
      delegate.log(logLevel, tag ?: callerTag(), message, throwable)
    }
  }
}
