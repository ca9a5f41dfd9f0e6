package com.yandex.passport.internal.ui.challenge.delete

import android.content.Intent
import androidx.core.os.bundleOf
import app.result.ActivityResult
import app.result.ResultCode
import com.yandex.passport.api.AuthOutcome

/**
 * The activity result an [AuthOutcome] is handed back as, with the codes of the other results:
 * an action that went ahead is OK, one that did not is cancelled, a failure is 13 with its
 * "exception".
 */
internal fun AuthOutcome.toLoginResult(): ActivityResult = when (this) {
    AuthOutcome.Started -> ActivityResult(ResultCode.Ok, null)
    AuthOutcome.Completed, AuthOutcome.Dismissed -> ActivityResult(ResultCode.Canceled, null)
    is AuthOutcome.Failed -> ActivityResult(ResultCode.Custom(13), Intent().putExtras(bundleOf("exception" to throwable)))
}
