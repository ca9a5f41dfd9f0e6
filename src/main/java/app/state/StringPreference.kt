/*
 * Holds a single String value that can be read and replaced.
 */
package app.state

interface StringPreference {

    var value: String
}
