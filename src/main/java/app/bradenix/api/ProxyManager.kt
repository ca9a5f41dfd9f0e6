/*
 * Holds the ProxyController given at construction, which ProxyComponent hands out through
 * proxyManager().
 */
package app.bradenix.api

class ProxyManager(
    val proxyController: ProxyController
)
