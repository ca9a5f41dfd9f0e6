package com.yandex.passport.api

/**
 * How a challenge screen (logout, deleting an account) ended, as it is handed back to the one who
 * started it.
 */
public sealed interface AuthOutcome {

    /** The challenge's action was started: the account's logout or deletion went ahead. */
    public object Started : AuthOutcome

    /** The challenge ended without its action. */
    public object Completed : AuthOutcome

    /** The challenge was dismissed; its screen may stay open. */
    public object Dismissed : AuthOutcome

    /** The challenge failed with [throwable]. */
    public data class Failed(val throwable: Throwable) : AuthOutcome
}
