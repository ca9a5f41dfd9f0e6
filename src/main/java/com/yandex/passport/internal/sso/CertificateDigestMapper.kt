/*
 * Maps an X509 certificate to the digest of its encoded public key, computed with the
 * MessageDigest passed in.
 */
package com.yandex.passport.internal.sso

import java.security.MessageDigest
import java.security.cert.X509Certificate

class CertificateDigestMapper(val digest: MessageDigest) : (X509Certificate) -> ByteArray {
    override fun invoke(certificate: X509Certificate): ByteArray = digest.digest(certificate.publicKey.encoded)
}
