/*
 * Sealed two-case union holding a left or a right value; each case's toString prefixes the value
 * with the case name.
 */
package app.util.either

sealed class Either<L, R> {
    class Left<L, R>(
        val value: L,
    ) : Either<L, R>() {
        override fun toString(): String {
            return "Left $value"
        }
    }

    class Right<L, R>(
        val value: R,
    ) : Either<L, R>() {
        override fun toString(): String {
            return "Right $value"
        }
    }
}
