/*
 * Handles the activity result of the phone number hint picker and completes a deferred, so a
 * command suspended on that deferred can resume with the picked number. As a plain (Int, Intent?)
 * -> Unit function, it can be passed directly as the result callback. A RESULT_OK intent whose
 * credential has a non-empty id becomes a phoneNumber parameter. Every other outcome, such as a
 * missing intent or credential, an empty id or a non-OK code, completes the deferred with an empty
 * JSON object instead.
 */
package com.yandex.passport.sloth.command.performers

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.bradenix.network.createCommandParams
import app.logging.Log2
import app.logging.LogLevel2
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.yandex.passport.sloth.command.CommandResult
import com.yandex.passport.sloth.command.JSONObjectResult
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject

internal class PhoneNumberHintResultHandler(
    private val performer: HintPickerCommandPerformer,
    private val channel: CompletableDeferred<CommandResult>
) : (Int, Intent?) -> Unit {
    
    override fun invoke(resultCode: Int, data: Intent?) {
        // Only a successful pick carries a hint credential; anything else yields an empty number
        val phoneNumber = if (resultCode == Activity.RESULT_OK) {
            with(performer) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picked hint arrives as a Credential extra under Credential.EXTRA_KEY,
                    // and its id holds the phone number.
                    val credential: Credential? =
                        data.getParcelableExtra(Credential.EXTRA_KEY)
                    if (credential != null) {
                        val number = credential.id
                        if (!TextUtils.isEmpty(number)) {
                            number
                        } else {
                            if (Log2.isEnabled()) {
                                Log2.log(LogLevel2.DEBUG, null, "Phone number from credential empty")
                            }
                            null
                        }
                    } else {
                        if (Log2.isEnabled()) {
                            Log2.log(LogLevel2.DEBUG, null, "Credential null")
                        }
                        null
                    }
                } else if (resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE) {
                    if (Log2.isEnabled()) {
                        Log2.log(LogLevel2.DEBUG, null, "No hints available")
                    }
                    null
                } else {
                    null
                }
            } ?: ""
        } else {
            ""
        }

        // isBlank also rejects ids made only of spaces, which pass the isEmpty check above; for
        // example, an id of " " still yields an empty JSON object.
        if (phoneNumber.isBlank()) {
            channel.complete(JSONObjectResult(JSONObject()))
        } else {
            // The success result has a single phoneNumber key holding the picked number as given,
            // e.g. phoneNumber to "+15550100".
            channel.complete(createCommandParams("phoneNumber" to phoneNumber))
        }
    }
    
}
