/*
 * Supplies the bank app list asynchronously, as a promise of BankAppInfo items.
 */
package app.payment.flow2;

import app.json.Promise;
import java.util.List;

public interface CardListSource {
    Promise<List<BankAppInfo>> loadCards();
}
