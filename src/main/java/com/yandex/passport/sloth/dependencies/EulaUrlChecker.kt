/*
 * Predicate telling whether a given URL string counts as a Eula URL.
 */
package com.yandex.passport.sloth.dependencies

interface EulaUrlChecker {
    fun isEulaUrl(url: String): Boolean
}
