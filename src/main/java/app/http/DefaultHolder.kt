/*
 * Declares an empty singleton object with no members or behavior.
 */
package app.http

public object DefaultHolder
