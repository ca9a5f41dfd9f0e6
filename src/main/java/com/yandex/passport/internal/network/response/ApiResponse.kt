package com.yandex.passport.internal.network.response

/**
 * The backend's answer to the start of authorization for a login: the ways the login may sign in,
 * what the screens show of it, and the errors that stop it. [status] tells whether the account
 * may be signed in automatically; [isVerified] whether the login is free and goes to registration.
 */
data class ApiResponse(
    val login: String?,
    val authMethods: List<SocialProvider>?,
    val status: Boolean,
    val isVerified: Boolean,
    val maskedLogin: String? = null,
    val magicLinkEmail: String? = null,
    val maskedPhoneNumber: String? = null,
    val message: String? = null,
    val errors: List<String>? = null,
    /** The track the backend started for the login. */
    val trackId: String? = null,
    /** The type of the login's account, when it is one the track tells apart ([AccountType.LITE]). */
    val accountType: AccountType? = null,
    /** Whether the login may go on by a lite account (the magic link). */
    val liteRegistrationAllowed: Boolean = false,
    /** The phone number the login is, when it is one: a free one registers with it. */
    val phoneNumber: String? = null,
)
