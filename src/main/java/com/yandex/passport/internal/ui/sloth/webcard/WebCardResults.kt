package com.yandex.passport.internal.ui.sloth.webcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf

/**
 * The activity result the web card finishes with for this outcome: the codes and extras that
 * [WebCardSlothActivity.WebCardContract] reads back into the same [WebCardResult].
 */
internal fun WebCardResult.toActivityResult(): ActivityResult = when (this) {
    WebCardResult.Dismissed -> ActivityResult(Activity.RESULT_OK, null)
    WebCardResult.Cancelled -> ActivityResult(666, null)
    is WebCardResult.Failed -> withData(13, bundleOf("exception" to throwable))
    is WebCardResult.OpenUrl -> withData(43, bundleOf("passport-result-url" to url))
    is WebCardResult.OpenUrlWithPurpose -> withData(
        42,
        bundleOf("passport-result-url" to url, "passport-result-purpose" to purpose)
    )
    is WebCardResult.Relogin -> withData(
        392,
        bundleOf(
            "passport-result-environment" to selectedUid.environment.integer,
            "passport-result-uid" to selectedUid.value,
        )
    )
}

/** [toActivityResult] as a function, under the name the Auth SDK screen calls it by. */
internal fun webCardResultToActivityResult(result: WebCardResult): ActivityResult = result.toActivityResult()

private fun withData(code: Int, data: Bundle) = ActivityResult(code, Intent().putExtras(data))
