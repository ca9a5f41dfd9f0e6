package app.ui.progress

/**
 * Progress visual kinds; None stands for no indicator.
 */
internal enum class LoadingIndicator {
    None,
    Spinner,
    Animation,
}
