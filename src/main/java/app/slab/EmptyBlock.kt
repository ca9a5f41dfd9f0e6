/*
 * A lambda, private to this file, that does nothing when invoked.
 */
package app.slab

private val EmptyBlock: () -> Unit = { }
