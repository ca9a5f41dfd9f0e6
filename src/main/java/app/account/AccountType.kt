/*
 * Account types, each paired with its lowercase account name string.
 */
package app.account

enum class AccountType(val accountName: String) {
    PHONISH("phonish"),
    NEO_PHONISH("neophonish");

    companion object {
    }
}
