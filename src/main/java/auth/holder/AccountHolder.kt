/*
 * Holds one AccountDelegate, exposed as a read-only public property.
 */
package auth.holder

import auth.delegate.AccountDelegate

class AccountHolder(val accountDelegate: AccountDelegate)
