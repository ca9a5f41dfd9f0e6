/*
 * Enumerates the three loading indicator choices: none, spinner, or animation.
 */
package app.ui.progress

enum class LoadingIndicator {
    None,
    Spinner,
    Animation,
}
