package com.yandex.passport.internal.smsretriever

import android.content.Context
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * Reads the confirmation code of an SMS sent to this device (Play Services' SMS retriever; the
 * received code is kept in [preferenceStorage]) and offers the device's phone number as a hint.
 */
class SmsRetrieverHelper(
    private val context: Context,
    val preferenceStorage: PreferenceStorage,
) {

    /**
     * Listens for the next SMS meant for this application.
     */
    fun startSmsRetriever() {
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    /**
     * Opens the system's picker of the device's phone numbers.
     */
    fun getHintIntentSender(): IntentSender {
        val hintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()
        return Credentials.getClient(context).getHintPickerIntent(hintRequest).intentSender
    }
}
