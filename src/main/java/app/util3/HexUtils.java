/*
 * Holds the sixteen uppercase hexadecimal digit characters, so index 0 through 15 maps to that
 * digit.
 */
package app.util3;

public final class HexUtils {

	public final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

}
