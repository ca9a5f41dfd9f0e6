/*
 * Asynchronously supplies OAuth credentials and whether a card is saved.
 */
package app.payment.flow2;

import app.json.Promise;

public interface SavedCardSource {
    Promise<OAuthCredentials> getCredentials();

    Promise<Boolean> isSaved();
}
