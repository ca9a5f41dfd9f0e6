/*
 * Reports a phone number as "phone_number"; a null number is sent as the text "null".
 */
package com.yandex.passport.internal.report

internal class PhoneNumberParam(phoneNumber: String?) : ReportParam {
    override val name: String = "phone_number"
    override val value: String = phoneNumber.toString()

    override fun shouldReport(): Boolean {
        return true
    }
}
