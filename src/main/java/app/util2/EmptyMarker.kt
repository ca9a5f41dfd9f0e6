/*
 * Declares an internal class with no members and no state.
 */
package app.util2

internal class EmptyMarker
