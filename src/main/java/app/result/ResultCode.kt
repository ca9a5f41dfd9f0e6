/*
 * Wraps raw activity result integers, with fixed objects for OK and canceled.
 */
package app.result

import android.app.Activity

sealed class ResultCode(val value: Int) {

  object Ok : ResultCode(Activity.RESULT_OK)

  object Canceled : ResultCode(Activity.RESULT_CANCELED)

  class Custom(value: Int) : ResultCode(value)
}
