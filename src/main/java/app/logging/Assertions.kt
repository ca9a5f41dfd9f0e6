package app.logging

import android.os.Build

object Assertions {

  var logger: LogSink = LogSink.NoOpLogSink

  fun assertNotSame(message: String?, unexpected: Any?, actual: Any?) {

    // Only an identical reference is reported, and it is logged rather than thrown.
    if (unexpected !== actual) return

    var fail = "expected not same"
    // A null message is not equal to "", so it appears as "null ".
    fail = (if (message != "") "$message " else "") + fail
    logger.log(fail, null)
  }

  fun assertSame(message: String?, expected: Any?, actual: Any?) {
    if (expected === actual) return
    var fail: String
    fail = if (message != "") "$message " else ""
    fail += "expected same:<$expected> was not:<$actual>"
    logger.log(fail, null)
  }

  fun assertNotEquals(message: String?, unexpected: Any?, actual: Any?) {
    // Reported like assertNotSame, for equal values rather than the same reference.
    if (unexpected != actual) return
    logger.log((if (message != "") "$message " else "") + "expected not equals:<$unexpected>", null)
  }

  val isEnabled get() = logger.isEnabled

  /** Release builds keep the assertions off: no logger is set. */
  val isReleaseMode get() = !isEnabled

  val isRobolectric
    get() = if (Build.FINGERPRINT == "robolectric") true else false

}
