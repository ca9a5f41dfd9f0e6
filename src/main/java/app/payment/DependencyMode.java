/*
 * Enum with exactly two constants, OFF and DEPENDENT, and no behaviour of its own.
 */
package app.payment;

public enum DependencyMode {
    OFF,
    DEPENDENT;
}
