package app.bradenix.crypto

/**
 * Keys that proxy lists are checked and opened with: rsaKey (X.509-encoded public key) verifies a
 * list's signature, aesKey decrypts it. The project's keys are not part of this tree, so both are
 * empty here and every downloaded list is refused until real keys are put in.
 */
internal object KeyConstants {
    val aesKey: ByteArray = ByteArray(0)
    val rsaKey: ByteArray = ByteArray(0)
}
