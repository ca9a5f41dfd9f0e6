/*
 * Immutable name and value strings; not a data class, so equality is by identity.
 */
package app.platform.jsapi.permission

class NamedValue(val name: String, val value: String)
