/*
 * Declares one lookup that takes a string and delivers EncryptedCardData later through a Promise.
 */
package app.payment.flow2;

import app.json.Promise;

public interface BankInfoSource {
    Promise<EncryptedCardData> getBankInfo(String value);
}
