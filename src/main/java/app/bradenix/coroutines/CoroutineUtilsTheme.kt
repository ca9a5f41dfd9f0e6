@file:JvmMultifileClass
@file:JvmName("CoroutineUtils")

package app.bradenix.coroutines

/**
 * Whether the payment screens show their exit buttons in the inverse order (confirm below hide).
 * Nothing in the app turns it on, so the usual order is shown.
 */
fun isInverseEnabled(): Boolean = false

fun isInverseButtonsEnabled(): Boolean = isInverseEnabled()
