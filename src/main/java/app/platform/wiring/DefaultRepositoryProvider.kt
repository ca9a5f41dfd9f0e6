/*
 * Supplies a function that builds a new DeeplinkStorage on every call.
 */
package app.platform.wiring

import c.b.d.r.deeplink.DeeplinkStorage

internal val DefaultRepositoryProvider: () -> DeeplinkStorage = { DeeplinkStorage() }
