/*
 * Fetches proxy lists from known hosts, checks and decrypts each one, and picks the first whose
 * revision is new. selectProxy merges stored hosts with the given sources and tries them in order,
 * passing each downloaded payload to decryptProxyResponse. Hosts that fail are reported and
 * skipped. decryptProxyResponse verifies an RSA signature over the IV and ciphertext before
 * AES-CBC decryption and JSON decoding.
 */
package app.bradenix.proxy

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import app.bradenix.crypto.KeyConstants
import app.bradenix.network.decodeFromString
import app.bradenix.network.isNetworkConnected
import auth.delegate.ErrorReporter
import com.yandex.go.bradenix.models.Host
import com.yandex.go.bradenix.models.ProxyResponse
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.KeyFactory
import java.security.Signature
import java.security.SignatureException
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.CancellationException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class ProxyListLoader(
    private val context: Context,
    private val dataStore: ProxyDataStore,
    private val proxyHttpClient: ProxyHttpClient,
    private val metrica: ErrorReporter,
) {
    @WorkerThread
    fun selectProxy(
        currentProxyList: ProxyResponse?,
        sources: List<Host>,
    ): ProxyResponse? {
        // Stored hosts come first, so for duplicate urls distinctBy keeps the stored entry, and
        // stored hosts are tried before sources.
        val hosts = dataStore.getHosts() + sources
        val uniqueHosts = hosts.distinctBy { host -> host.url }
        // With no network it returns null without making any request.
        if (!context.isNetworkConnected) {
            return null
        }
        // The sequence is lazy, so hosts are fetched one at a time and fetching stops at the first
        // accepted response. A response is always accepted when there is no current list or its
        // revision is empty. Otherwise the new revision must be non-empty and different: with
        // current revision "5", a fetched "5" is skipped and a later "6" is taken.
        return uniqueHosts.asSequence()
            .mapNotNull { host ->
                val result = try {
                    Result.success(
                        decryptProxyResponse(
                            data = proxyHttpClient.fetchBytes(host, 30L),
                            symKey = KeyConstants.aesKey,
                            asymKey = KeyConstants.rsaKey,
                        )
                    )
                } catch (throwable: Throwable) {
                    // Cancellation is rethrown so that the caller's cancellation is not reported
                    // as a fetch error and swallowed.
                    if (throwable is CancellationException) {
                        throw throwable
                    }
                    Result.failure(throwable)
                }
                // A failed host becomes null, which mapNotNull drops, so the next host is tried.
                result.onFailure { throwable ->
                    metrica.reportError("ProxyConfigUpdater", "Failed to update proxy list", throwable)
                }.getOrNull()
            }
            .firstOrNull { proxyResponse ->
                currentProxyList == null ||
                    currentProxyList.revision.isEmpty() ||
                    (proxyResponse.revision.isNotEmpty() &&
                        proxyResponse.revision != currentProxyList.revision)
            }
    }

    // Layout: [signature length, 4 bytes LE][signature][IV, 16 bytes][AES-CBC ciphertext]
    @VisibleForTesting
    fun decryptProxyResponse(
        data: ByteArray,
        symKey: ByteArray,
        asymKey: ByteArray,
    ): ProxyResponse {
        val sigLenBuf = ByteBuffer.wrap(data, 0, 4)
        sigLenBuf.order(ByteOrder.LITTLE_ENDIAN)
        val sigLen = sigLenBuf.int

        // This keeps at least 16 bytes after the signature for the IV. For example, 300 bytes of
        // data allows sigLen up to 280.
        require(sigLen <= data.size - 4 - 16) {
            "Wrong data format"
        }

        val signature = data.copyOfRange(4, 4 + sigLen)
        // Everything after the signature, IV included, is the signed data.
        val encryptedData = data.copyOfRange(4 + sigLen, data.size)

        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(asymKey)) as RSAPublicKey

        val sig = Signature.getInstance("SHA1withRSA")
        sig.initVerify(publicKey)
        // The signature covers the IV as well as the ciphertext, so a change to either is rejected
        // before decryption.
        sig.update(encryptedData)
        if (!sig.verify(signature)) {
            throw SignatureException("Wrong signature")
        }
        // The first 16 bytes are the IV, one AES block.
        val iv = encryptedData.copyOf(16)
        val cipherText = encryptedData.copyOfRange(16, encryptedData.size)

        val secretKey = SecretKeySpec(symKey, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            secretKey,
            IvParameterSpec(iv)
        )
        val plainText = cipher.doFinal(cipherText)
        // String(ByteArray) uses the platform default charset, which is UTF-8 on Android.
        val json = String(plainText)

        // Decoding errors propagate to selectProxy, which reports them and moves on to the next
        // host.
        return json.decodeFromString<ProxyResponse>()
    }
}
