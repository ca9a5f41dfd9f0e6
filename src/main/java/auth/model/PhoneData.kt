package auth.model

/**
 * Not a data class, so equality compares references, not the phone value.
 */
class PhoneData(
    val phone: String,
    val disablePhoneEditing: Boolean
) {
    /** The same flag, under the name the bind-phone job reads. */
    val phoneEditingDisabled: Boolean get() = disablePhoneEditing
}
