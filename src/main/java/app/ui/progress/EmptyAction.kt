package app.ui.progress

/**
 * Shared no-op callback object, so every use is the same instance.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // This callback intentionally left blank
    }
}
