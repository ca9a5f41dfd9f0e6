/*
 * Resolves names for OkHttp by ignoring the requested hostname and converting each configured IP
 * string into an address. Entries that fail are reported through the client's error reporter and
 * skipped. System DNS for the hostname is used only when no entry yields an address.
 */
package app.bradenix.proxy

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Кастомный DNS-резолвер для OkHttp.
 * Использует переданные IP-адреса (ipAddresses), при неудаче — системный DNS.
 */
internal class AddressResolver(
    private val ipAddresses: List<String>,
    private val proxyHttpClient: ProxyHttpClient,
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val metricaDelegate = proxyHttpClient.metricaDelegate

        val inetAddresses = mutableListOf<InetAddress>()
        if (ipAddresses.isNotEmpty()) {
            ipAddresses.forEach { ip ->
                try {
                    // Each entry is tried on its own, so one bad value does not stop the rest. The
                    // result keeps the list order.
                    inetAddresses += InetAddress.getByName(ip)
                } catch (e: UnknownHostException) {
                    val errorMessage = "Failed to resolve ip address: $ip"
                    metricaDelegate.reportError("AddressUtils", errorMessage, e)
                } catch (e: SecurityException) {
                    val errorMessage = "Failed to resolve ip address: $ip"
                    metricaDelegate.reportError("AddressUtils", errorMessage, e)
                }
            }
        }

        return inetAddresses.ifEmpty { Dns.SYSTEM.lookup(hostname) }
    }
}
