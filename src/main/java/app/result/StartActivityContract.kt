/*
 * Adapts one fixed Intent to the androidx activity result API. Launching takes no input and sends
 * that Intent, and parseResult maps the returned code to Ok, Canceled or Custom inside an
 * ActivityResult.
 */
package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class StartActivityContract(val intent: Intent) : ActivityResultContract<Unit, ActivityResult>() {

  override fun createIntent(context: Context, input: Unit): Intent {
    return intent
  }

  override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
    return ActivityResult(
      code = when (resultCode) {
        Activity.RESULT_OK -> ResultCode.Ok
        Activity.RESULT_CANCELED -> ResultCode.Canceled
        else -> ResultCode.Custom(resultCode)
      },
      intent = intent
    )
  }
}
