package common.build.debug.runtime

/**
 * Debug-only checks (such as keeping callers' stack traces) run in debuggable builds only.
 */
object DebugChecks {
    fun isEnabled(environment: DebugEnvironment): Boolean = environment == DebugEnvironment.DEBUG
}
