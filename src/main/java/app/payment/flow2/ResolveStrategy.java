/*
 * Chooses whether SbpRedirectHandler finishes at the SBP form URL or at success.
 */
package app.payment.flow2;

public enum ResolveStrategy {
    resolveOnSbpUrl,
    resolveOnSuccess
}
