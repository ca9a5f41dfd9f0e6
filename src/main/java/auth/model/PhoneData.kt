package auth.model

/**
 * Not a data class, so equality compares references, not the phone value.
 */
class PhoneData(
    val phone: String,
    val disablePhoneEditing: Boolean
)
