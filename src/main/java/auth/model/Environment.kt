/*
 * Two environments, DEBUG and PRODUCTION; no other values exist.
 */
package auth.model

enum class Environment {
    DEBUG,
    PRODUCTION,
}
