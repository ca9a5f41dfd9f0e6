/*
 * Process-wide mutable switches: logging starts on and debug mode starts off.
 */
package app.util3;

public final class Flags {

	public static boolean loggingEnabled = true;

	public static boolean debugMode;
}
