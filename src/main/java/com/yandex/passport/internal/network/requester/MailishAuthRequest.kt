package com.yandex.passport.internal.network.requester

import com.yandex.passport.common.network.FormRequestBuilder

/**
 * Signs in a mail account of another provider by its mail servers: the master client's
 * credentials, the device's analytical data, the IMAP and SMTP server settings the user entered,
 * and the [email] address. The answer carries the account's master token.
 */
internal class MailishAuthRequest(
    private val clientId: String,
    private val clientSecret: String,
    private val analyticalData: Map<String, String>,
    private val imapLogin: String?,
    private val imapPassword: String?,
    private val imapHost: String?,
    private val imapPort: String?,
    private val imapSsl: Boolean,
    private val smtpLogin: String?,
    private val smtpPassword: String?,
    private val smtpHost: String?,
    private val smtpPort: String?,
    private val smtpSsl: Boolean,
    private val email: String,
) : Function1<FormRequestBuilder, Unit> {

    override fun invoke(builder: FormRequestBuilder) {
        builder.addPathSegments("/1/external_auth_by_password")
        builder.addFormField("client_id", clientId)
        builder.addFormField("client_secret", clientSecret)
        builder.addFormFields(analyticalData)
        builder.addFormField("email", email)
        builder.addFormField("imap_login", imapLogin)
        builder.addFormField("imap_password", imapPassword)
        builder.addFormField("imap_host", imapHost)
        builder.addFormField("imap_port", imapPort)
        builder.addFormField("imap_ssl", imapSsl.toString())
        builder.addFormField("smtp_login", smtpLogin)
        builder.addFormField("smtp_password", smtpPassword)
        builder.addFormField("smtp_host", smtpHost)
        builder.addFormField("smtp_port", smtpPort)
        builder.addFormField("smtp_ssl", smtpSsl.toString())
    }
}
