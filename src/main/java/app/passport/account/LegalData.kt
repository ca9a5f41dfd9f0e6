package app.passport.account

/**
 * Holds the two legal strings together; neither may be null.
 */
data class LegalData(
    val userAgreement: String,
    val confidentialUrl: String
)
