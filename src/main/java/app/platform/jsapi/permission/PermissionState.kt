/*
 * Three permission states, each paired with a fixed lowercase jsName string.
 */
package app.platform.jsapi.permission

enum class PermissionState(val jsName: String) {
    GRANTED("granted"),
    DENIED("denied"),
    PROMPT("prompt")
}
