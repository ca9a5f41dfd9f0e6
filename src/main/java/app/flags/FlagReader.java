/*
 * Reads a flag's current value, optionally logging the read.
 */
package app.flags;

public interface FlagReader {
    <T> T read(Flag<T> flag, boolean shouldLog);
}
