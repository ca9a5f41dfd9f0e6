@file:JvmName("MethodResults")

package passport.auth

import com.yandex.passport.internal.methods.performer.PerformMethodAction

/**
 * Runs [action] and gives its failure, or null when it succeeded: the bridge's Java code cannot
 * read the Result that the action returns.
 */
internal fun failureOf(action: PerformMethodAction): Throwable? = action.invoke().exceptionOrNull()
