package app.passport.account

/**
 * Holds the two legal strings together; neither may be null.
 */
data class LegalData(
    val userAgreement: String,
    val confidentialUrl: String
) {
    /** The user agreement link under the name the application's start reads. */
    val rulesUrl: String get() = userAgreement
}
