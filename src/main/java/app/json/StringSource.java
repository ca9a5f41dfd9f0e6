/*
 * A source that turns its content into a string.
 */
package app.json;

public interface StringSource {
    String asString();
}
