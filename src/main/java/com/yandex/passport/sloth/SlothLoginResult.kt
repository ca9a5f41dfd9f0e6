/*
 * Holds the outcome of a sloth login: the account, its type under the uid property, the login
 * action taken and an optional extra action response. It is a hand-written value class whose
 * equals, hashCode and toString all cover the same four properties.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.account.AccountType
import com.yandex.passport.common.account.BaseAccount
import com.yandex.passport.sloth.data.SlothLoginAction

public class SlothLoginResult(
    public val account: BaseAccount,
    public val uid: AccountType,
    public val loginAction: SlothLoginAction,
    public val additionalActionResponse: String?
) : LoginResult {

    /**
     * Checks the four properties in declaration order and returns false at the first mismatch, so
     * only the last one, additionalActionResponse, decides the final result.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SlothLoginResult) {
            return false
        } else {
            val otherResult: SlothLoginResult = other
            if (this.account != otherResult.account) {
                return false
            } else if (this.uid != otherResult.uid) {
                return false
            } else if (this.loginAction !== otherResult.loginAction) {
                return false
            } else {
                return this.additionalActionResponse == otherResult.additionalActionResponse
            }
        }
    }

    /**
     * Folds the properties with the usual multiply-by-31 scheme, and a null
     * additionalActionResponse contributes 0.
     */
    public override fun hashCode(): Int {
        var result: Int = this.account.hashCode()
        result = result * 31 + this.uid.hashCode()
        result = result * 31 + this.loginAction.hashCode()
        result = result * 31 + (if (this.additionalActionResponse == null) 0 else this.additionalActionResponse.hashCode())
        return result
    }

    public override fun toString(): String =
        "SlothLoginResult(account=${this.account}, uid=${this.uid}, loginAction=${this.loginAction}, additionalActionResponse=${this.additionalActionResponse})"
}
